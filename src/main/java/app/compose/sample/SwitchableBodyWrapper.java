/*
 * Captures the arguments of one PlayDetailsCompose.episodeContainer call and repeats that call
 * each time invoke receives a Composer. Those arguments are an index, min and max width, selected
 * and enabled flags, and a change callback. A kind value chosen at construction selects a switch
 * branch in invoke.
 */
package app.compose.sample;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// ============ SwitchableBodyWrapper ============
/**
 * 包装器 - 剧集容器
 */
public final class SwitchableBodyWrapper implements Function2 {
    public final int index;
    public final float minWidth;
    public final float maxWidth;
    public final boolean selected;
    public final boolean enabled;
    public final Function1 onChange;

    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Selects the switch branch in invoke. It is assigned first in the constructor and never
     * changed afterwards.
     */
    public final int kind;

    public SwitchableBodyWrapper(int index, float minWidth, float maxWidth, boolean selected, boolean enabled, Function1 function1, int changedFlags, int defaultFlags, int i) {
        this.kind = i;
        this.index = index;
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
        this.selected = selected;
        this.enabled = enabled;
        this.onChange = function1;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer)obj;
        ((Integer) obj2).intValue();
        // Case 0 and the default branch make the identical episodeContainer call, so for every
        // kind value the same arguments reach it. These are changedFlags with bit 0 set through
        // updateChangedFlags, and defaultFlags as stored. The int argument is unboxed but unused.
        switch (i) {
            case 0:
                PlayDetailsCompose.episodeContainer(
                        this.index,
                        this.minWidth,
                        this.maxWidth,
                        this.selected,
                        this.enabled,
                        this.onChange,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                        this.defaultFlags
                );
                return Unit.INSTANCE;
            default:
                PlayDetailsCompose.episodeContainer(
                        this.index,
                        this.minWidth,
                        this.maxWidth,
                        this.selected,
                        this.enabled,
                        this.onChange,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                        this.defaultFlags
                );
                return Unit.INSTANCE;
        }
    }
}
