/*
 * Captures every argument of one PaginatedLazyColumnKt.PaginatedLazyColumn call and repeats that
 * call on each invoke with the composer it receives. The captured arguments are the list state,
 * loading flag, both item lists, spacing, load-more and refresh callbacks, and item content. The
 * defaults mask passes through unchanged, while the change flags get bit 0 set and go through
 * updateChangedFlags.
 */
package app.compose.sample;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class LazyListLambda implements Function2 {
    public final LazyListState listState;
    public final boolean isLoading;
    public final List items;
    public final List extraItems;
    public final float itemSpacing;
    public final Function0 onLoadMore;
    public final Function0 onRefresh;
    public final Function4 itemContent;
    public final int changed;
    public final int defaults;

    public LazyListLambda(LazyListState listState, boolean isLoading, List items, List extraItems, float itemSpacing, Function0 onLoadMore, Function0 onRefresh, Function4 itemContent, int changed, int defaults) {
        this.listState = listState;
        this.isLoading = isLoading;
        this.items = items;
        this.extraItems = extraItems;
        this.itemSpacing = itemSpacing;
        this.onLoadMore = onLoadMore;
        this.onRefresh = onRefresh;
        this.itemContent = itemContent;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // Only the stored changed value shapes these flags; the int passed as p2 does not enter
        // them.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PaginatedLazyColumnKt.PaginatedLazyColumn(this.listState, this.isLoading, this.items, this.extraItems, this.itemSpacing, this.onLoadMore, this.onRefresh, this.itemContent, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
