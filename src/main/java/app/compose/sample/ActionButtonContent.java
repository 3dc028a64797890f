/*
 * Holds every argument of one CommonCompose.BaseBtn call and replays that call whenever it is
 * invoked with a Composer, so the button can be composed again with exactly the captured values.
 */
package app.compose.sample;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionButtonContent implements Function2 {

    public final Modifier modifier;
    public final String text;
    public final long backgroundColor;
    public final long contentColor;
    public final float width;
    public final float height;
    public final float cornerRadius;
    public final Function0 onClick;
    /**
     * Changed mask recorded for the original call; invoke builds the mask it passes from this
     * field, not from its own second argument.
     */
    public final int changedFlags;
    public final int overridesFlags;

    public ActionButtonContent(Modifier modifier, String text, long backgroundColor, long contentColor, float width, float height, float cornerRadius, Function0 onClick, int changedFlags, int overridesFlags) {
        this.modifier = modifier;
        this.text = text;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.width = width;
        this.height = height;
        this.cornerRadius = cornerRadius;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.overridesFlags = overridesFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg){
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // OR-ing in 1 sets the lowest bit of the mask, which Compose reads as a forced
        // recomposition, so BaseBtn does not skip; overridesFlags is passed on unchanged.
        int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        CommonCompose.BaseBtn(
                this.modifier, this.text, this.backgroundColor, this.contentColor, this.width, this.height, this.cornerRadius, this.onClick, composer, updatedChangedFlags, this.overridesFlags
        );
        return Unit.INSTANCE;
    }
}
