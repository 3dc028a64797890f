/*
 * Captures one CommonCompose.OneLineThree call and reissues it on each invoke using the composer
 * it is given. The captured arguments are the modifier, enabled flag, text, video entry, colour,
 * item-click callback and flags.
 */
package app.compose.sample;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.welderex.playlet.common.entity.VideoBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class VideoContentLambda implements Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    public final String text;
    public final VideoBean video;
    public final long color;
    /**
     * onItemClick is passed on to OneLineThree, not called here.
     */
    public final Function1 onItemClick;
    public final int changed;
    public final int defaults;

    public VideoContentLambda(Modifier modifier, boolean enabled, String text, VideoBean video, long color, Function1 onItemClick, int changed, int defaults) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.text = text;
        this.video = video;
        this.color = color;
        this.onItemClick = onItemClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // The stored change flags gain bit 0 and pass through updateChangedFlags before the call,
        // and the defaults mask is forwarded unchanged.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        CommonCompose.OneLineThree(this.modifier, this.enabled, this.text, this.video, this.color, this.onItemClick, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
