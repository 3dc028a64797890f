/*
 * Stores all arguments of one PaginatedLazyColumnKt.PaginatedLazyColumnWithModifier call and
 * issues that call again whenever invoked with a Composer. The arguments are the modifier, loading
 * flag, two item lists, spacing, load-more and refresh callbacks, header slot and item content.
 * The header and itemContent lambdas are passed on as stored, not run here.
 */
package app.compose.sample;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class ListPanelLambda implements Function2 {
    public final Modifier modifier;
    public final boolean isLoading;
    public final List items;
    public final List extraItems;
    public final float itemSpacing;
    public final Function0 onLoadMore;
    public final Function0 onRefresh;
    public final Function2 header;
    public final Function4 itemContent;
    public final int changed;
    public final int defaults;

    public ListPanelLambda(Modifier modifier, boolean isLoading, List items, List extraItems, float itemSpacing, Function0 onLoadMore, Function0 onRefresh, Function2 header, Function4 itemContent, int changed, int defaults) {
        this.modifier = modifier;
        this.isLoading = isLoading;
        this.items = items;
        this.extraItems = extraItems;
        this.itemSpacing = itemSpacing;
        this.onLoadMore = onLoadMore;
        this.onRefresh = onRefresh;
        this.header = header;
        this.itemContent = itemContent;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // Bit 0 is set on the stored change flags before updateChangedFlags. The defaults mask is
        // forwarded untouched, so the callee defaults the same parameters as on the first call.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PaginatedLazyColumnKt.PaginatedLazyColumnWithModifier(this.modifier, this.isLoading, this.items, this.extraItems, this.itemSpacing, this.onLoadMore, this.onRefresh, this.header, this.itemContent, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
