/*
 * Provides four-argument composable content for two places on the details screen. Mode 0 is a
 * HorizontalPager page and receives the pager scope, page index, composer and mask. It calls
 * detailsListPage with the activity's view model, that page and a newly remembered lazy list
 * state. Any other mode is one list row and receives an index, a CashOutDetailsListBean, the
 * composer and the mask. It calls detailsItem for that bean inside a group keyed by the bean's id.
 */
package app.cashout.ui;

import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.foundation.pager.PagerScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.ht.hantang.view.cashout.CashOutDetailsActivity;
import com.ht.hantang.viewmodel.CashOutViewModel;
import com.welderex.playlet.common.entity.CashOutDetailsListBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import support.RuntimeHelpers;

/**
 * Mode 0 renders one pager page; any other mode renders one item of the details list.
 */
public final class DetailsPagerContent implements Function4 {
    public final int mode;
    public final CashOutDetailsActivity activity;

    public DetailsPagerContent(CashOutDetailsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        Unit unit = Unit.INSTANCE;
        int mode = this.mode;
        CashOutDetailsActivity activity = this.activity;
        if (mode == 0) {
            PagerScope pagerScope = (PagerScope)first;
            int page = ((Number)second).intValue();
            Composer composer = (Composer)third;
            int changed = ((Number)fourth).intValue();
            RuntimeHelpers.checkNotNullParameter(pagerScope, "$this$HorizontalPager");
            boolean tracing = ComposerKt.isTraceInProgress();
            if (tracing) {
                ComposerKt.traceEventStart(-1291041584, changed, -1, "com.ht.hantang.view.cashout.CashOutDetailsActivity.AllContainer.<anonymous>.<anonymous>.<anonymous> (CashOutDetailsActivity.kt:193)");
            }
            // Keying the movable group by page keeps each page's remembered list state tied to
            // that page index. The state does not pass to another page.
            composer.startMovableGroup(930466788, page);
            // The value 112 (16+32+64) keeps only bits 4 to 6 of the mask, the change bits of the
            // page argument. They pass on unshifted because the page is also the second argument
            // of detailsListPage.
            activity.detailsListPage((CashOutViewModel)activity.cashOutViewModel.getValue(), page, LazyListStateKt.rememberLazyListState(0, 0, composer, 0, 3), composer, 112 & changed);
            composer.endMovableGroup();
            boolean tracingEnd = ComposerKt.isTraceInProgress();
            if (tracingEnd) {
                ComposerKt.traceEventEnd();
            }
            return unit;
        }
        ((Number)first).intValue();
        // The first argument, the row index, is unboxed just before this line and not used
        // further.
        CashOutDetailsListBean itemBean = (CashOutDetailsListBean)second;
        Composer composer = (Composer)third;
        int changed = ((Number)fourth).intValue();
        RuntimeHelpers.checkNotNullParameter(itemBean, "itemBean");
        // If neither bit 16 nor bit 32 is set, the composer compares the bean with its previous
        // value. It uses instance identity when bit 64 is set and equality otherwise. It then adds
        // 32 if the bean changed and 16 if it did not. For example, a mask of 0 with an equal bean
        // becomes 16.
        if ((changed & 48) == 0) {
            changed |= ((changed & 64) == 0 ? composer.changed(itemBean) : composer.changedInstance(itemBean)) ? 32 : 16;
        }
        // The value 145 is 1+16+128. The row is skipped only if bit 1 is clear, the bean is marked
        // unchanged (16) and bit 128 is set, while the composer is skipping. For example, 144
        // skips, but 160 (bean changed) or 145 does not.
        if ((changed & 145) == 144 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            boolean tracing = ComposerKt.isTraceInProgress();
            if (tracing) {
                ComposerKt.traceEventStart(474297827, changed, -1, "com.ht.hantang.view.cashout.CashOutDetailsActivity.DetailsListPage.<anonymous>.<anonymous> (CashOutDetailsActivity.kt:349)");
            }
            // items are keyed by their id so that their state follows them when the list changes
            composer.startMovableGroup(547320703, itemBean.getId());
            // The shift by 3 with mask 14 moves the bean's change bits into the first-argument
            // position of detailsItem, so 32 becomes 4 and 16 becomes 2. The OR adds the bean
            // class's stability flag.
            activity.detailsItem(itemBean, composer, changed >> 3 & 14 | CashOutDetailsListBean.$stable);
            composer.endMovableGroup();
            boolean tracingEnd = ComposerKt.isTraceInProgress();
            if (tracingEnd) {
                ComposerKt.traceEventEnd();
            }
        }
        return unit;
    }
}
