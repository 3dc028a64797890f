/*
 * Captures the arguments of one BaseComposeKt.nonScrollGridLayout call and repeats the call with
 * each Composer passed to invoke. Those arguments are an item list, selected index, enabled flag,
 * packed color, width and height. The list is held by reference, so the same list object is passed
 * on every repeat.
 */
package app.compose.sample;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// ============ IndicatorContentWrapper ============
/**
 * 包装器 - 网格布局
 */
public final class IndicatorContentWrapper implements Function2 {
    public final List items;
    public final int selectedIndex;
    public final boolean enabled;

    public final long color;

    public final float width;
    public final float height;

    public final int changedFlags;
    public final int defaultFlags;

    public IndicatorContentWrapper(List items, int selectedIndex, boolean enabled, long color, float width, float height, int changedFlags, int defaultFlags) {
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.enabled = enabled;
        this.color = color;
        this.width = width;
        this.height = height;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer)obj;
        ((Integer) obj2).intValue();
        // The captured changedFlags gets bit 0 set before updateChangedFlags. The unboxed int
        // argument is discarded, and defaultFlags is passed as stored.
        BaseComposeKt.nonScrollGridLayout(
                this.items,
                this.selectedIndex,
                this.enabled,
                this.color,
                this.width,
                this.height,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                this.defaultFlags
        );
        return Unit.INSTANCE;
    }
}
