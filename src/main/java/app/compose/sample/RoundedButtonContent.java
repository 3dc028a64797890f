/*
 * Stores the arguments of one CommonCompose.TitleTabItem call (colours, loading and enabled flags,
 * shape and click handler) and replays it with a supplied Composer on invoke. The call carries two
 * changed masks, because Compose packs a fixed number of parameters into each int, plus an
 * overrides mask.
 */
package app.compose.sample;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RoundedButtonContent implements Function2 {

    public final Modifier modifier;
    public final String text;
    /**
     * Colours are held as packed long values, the form Compose uses for Color in compiled code.
     */
    public final long backgroundColor;
    public final long contentColor;
    public final long borderColor;
    public final boolean loading;
    public final boolean enabled;
    public final long disabledColor;
    public final long disabledContentColor;
    public final RoundedCornerShape shape;
    public final Function0 onClick;
    public final int changedFlags;
    /**
     * Second changed mask, covering the later parameters of TitleTabItem; unlike changedFlags it
     * never gets the force bit.
     */
    public final int changedFlags1;
    public final int overridesFlags;

    public RoundedButtonContent(Modifier modifier, String text, long backgroundColor, long contentColor, long borderColor, boolean loading, boolean enabled, long disabledColor, long disabledContentColor, RoundedCornerShape shape, Function0 onClick, int changedFlags, int changedFlags1, int overridesFlags) {
        this.modifier = modifier;
        this.text = text;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.borderColor = borderColor;
        this.loading = loading;
        this.enabled = enabled;
        this.disabledColor = disabledColor;
        this.disabledContentColor = disabledContentColor;
        this.shape = shape;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.overridesFlags = overridesFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg){
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // Only the first mask gets the lowest bit, which Compose reads as the force flag; the
        // second mask is only passed through updateChangedFlags.
        int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int updatedChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
        CommonCompose.TitleTabItem(
                this.modifier, this.text, this.backgroundColor, this.contentColor, this.borderColor, this.loading, this.enabled, this.disabledColor, this.disabledContentColor, this.shape, this.onClick, composer, updatedChangedFlags, updatedChangedFlags2, this.overridesFlags
        );
        return Unit.INSTANCE;
    }
}
