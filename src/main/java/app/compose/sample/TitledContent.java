/*
 * Holds the arguments of a CommonCompose.TitleBar call (title, colour, alignment, offsets and two
 * slot lambdas) and replays the call with the Composer given to invoke.
 */
package app.compose.sample;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitledContent implements Function2 {

    public final Modifier modifier;
    public final String title;
    /**
     * Packed colour value, passed to TitleBar as a long.
     */
    public final long color;
    public final Alignment alignment;
    public final float offsetX;
    public final float offsetY;
    /**
     * The slot lambdas are stored and forwarded, never invoked by this class.
     */
    public final Function2 leadingContent;
    public final Function2 trailingContent;
    public final int changedFlags;
    public final int overridesFlags;

    public TitledContent(Modifier modifier, String title, long color, Alignment alignment, float offsetX, float offsetY, Function2 leadingContent, Function2 trailingContent, int changedFlags, int overridesFlags) {
        this.modifier = modifier;
        this.title = title;
        this.color = color;
        this.alignment = alignment;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.changedFlags = changedFlags;
        this.overridesFlags = overridesFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg){
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // Setting the lowest bit makes the replay a forced recomposition, so TitleBar does not
        // skip; overridesFlags passes through unchanged.
        int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        CommonCompose.TitleBar(
                this.modifier, this.title, this.color, this.alignment, this.offsetX, this.offsetY, this.leadingContent, this.trailingContent, composer, updatedChangedFlags, this.overridesFlags
        );
        return Unit.INSTANCE;
    }
}
