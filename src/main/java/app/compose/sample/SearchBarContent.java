/*
 * Captures a full PlayDetailsCompose.videoSeekBar call (padding values, size, radius and three
 * Function1 callbacks) and replays it with a supplied Composer whenever invoked, returning Unit.
 */
package app.compose.sample;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SearchBarContent implements Function2 {

    public final Modifier modifier;
    public final float paddingStart;
    public final float paddingTop;
    public final float paddingEnd;
    /**
     * This class never calls the callbacks itself; it only hands them to videoSeekBar.
     */
    public final Function1 onSearch;
    public final float width;
    public final float height;
    public final float radius;
    public final Function1 onLeadingClick;
    public final Function1 onTrailingClick;
    /**
     * Mask from the original call; invoke uses it in place of the int it receives.
     */
    public final int changedFlags;
    public final int overridesFlags;

    public SearchBarContent(Modifier modifier, float paddingStart, float paddingTop, float paddingEnd, Function1 onSearch, float width, float height, float radius, Function1 onLeadingClick, Function1 onTrailingClick, int changedFlags, int overridesFlags) {
        this.modifier = modifier;
        this.paddingStart = paddingStart;
        this.paddingTop = paddingTop;
        this.paddingEnd = paddingEnd;
        this.onSearch = onSearch;
        this.width = width;
        this.height = height;
        this.radius = radius;
        this.onLeadingClick = onLeadingClick;
        this.onTrailingClick = onTrailingClick;
        this.changedFlags = changedFlags;
        this.overridesFlags = overridesFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg){
        // The Composer given here, not one stored earlier, receives the replayed composition.
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // The lowest bit is set so the seek bar recomposes rather than being skipped on replay;
        // overridesFlags goes through unchanged.
        int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        PlayDetailsCompose.videoSeekBar(
                this.modifier, this.paddingStart, this.paddingTop, this.paddingEnd, this.onSearch, this.width, this.height, this.radius, this.onLeadingClick, this.onTrailingClick, composer, updatedChangedFlags, this.overridesFlags
        );
        return Unit.INSTANCE;
    }
}
