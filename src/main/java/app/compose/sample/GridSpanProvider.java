/*
 * Supplies the span of a lazy grid item: each call returns a GridItemSpan covering the fixed span
 * count, so span 2 makes the item take two columns, whatever type holds.
 */
package app.compose.sample;

import androidx.compose.foundation.lazy.grid.GridItemSpan;
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;
import androidx.compose.foundation.lazy.grid.LazyGridSpanKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class GridSpanProvider implements Function1 {

    public final int type;
    public final int span;

    public GridSpanProvider(int span, int type) {
        this.type = type;
        this.span = span;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyGridItemSpanScope scope = (LazyGridItemSpanScope)obj;
        // A null receiver scope fails here before any span is built.
        Intrinsics.checkNotNullParameter(scope, "$this$item");

        switch (this.type) {
            case 0: {
                long columnCount = LazyGridSpanKt.GridItemSpan(this.span);
                // GridItemSpan is packed into a long, so box_impl wraps it as an object for the
                // Function1 return.
                return GridItemSpan.box_impl(columnCount);
            }
            default: {
                long columnCount2 = LazyGridSpanKt.GridItemSpan(this.span);
                return GridItemSpan.box_impl(columnCount2);
            }
        }
    }
}
