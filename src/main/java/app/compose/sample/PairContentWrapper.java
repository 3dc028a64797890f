/*
 * Captures one BaseComposeKt.scrollableTabRow call and repeats it with each Composer passed to
 * invoke. The call takes a count, modifier, two packed colors, spacing and two composable lambdas.
 * The two lambdas are kept by reference and handed on in their original order, first then second.
 */
package app.compose.sample;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// ============ PairContentWrapper ============
/**
 * 包装器 - 可滚动标签栏
 */
public final class PairContentWrapper implements Function2 {
    public final int count;
    public final Modifier modifier;
    public final long color1;
    public final long color2;
    public final float spacing;

    public final Function2 first;
    public final Function2 second;
    public final int changedFlags;
    public final int defaultFlags;

    public PairContentWrapper(int count, Modifier modifier, long color1, long color2, float spacing, Function2 first, Function2 second, int changedFlags, int defaultFlags) {
        this.count = count;
        this.modifier = modifier;
        this.color1 = color1;
        this.color2 = color2;
        this.spacing = spacing;
        this.first = first;
        this.second = second;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer)obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set on the captured changedFlags before updateChangedFlags, and defaultFlags
        // passes as stored. The int supplied alongside the Composer is unboxed and otherwise
        // ignored.
        BaseComposeKt.scrollableTabRow(
                this.count,
                this.modifier,
                this.color1,
                this.color2,
                this.spacing,
                this.first,
                this.second,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                this.defaultFlags
        );
        return Unit.INSTANCE;
    }
}
