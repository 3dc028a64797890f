/*
 * Acts as a zero-argument callback whose behaviour is chosen by kind: kind 0 reports whether
 * number equals the pager's current page, kind 1 turns a list's size into page-range labels of
 * number items each, and any other kind asks a cash-out view model for page 1 of either details or
 * records. All state lives in the three final fields fixed at construction, and target must have
 * the type that the chosen kind casts it to.
 */
package app.ui.main;

import app.common.ActivityTag;
import app.ui.PlayDetailsComposables;

import androidx.compose.foundation.pager.PagerState;

import com.ht.hantang.view.cashout.CashOutDetailsActivity;
import com.ht.hantang.viewmodel.CashOutViewModel;
import com.welderex.playlet.common.ext.GsonExtensionKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class PageSelectionAction implements Function0 {
    public final int kind;
    public final int number;
    public final Object target;

    /**
     * Takes number before kind, the reverse of the field order, so callers must pass them in this
     * order.
     */
    public PageSelectionAction(int number, int kind, Object target) {
        this.kind = kind;
        this.number = number;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int number = this.number;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                return number == ((PagerState) target).getCurrentPage();
            case 1:
                List magenticEffectMarks = (List) target;
                float tabWidth = PlayDetailsComposables.tabWidth;
                // An empty list still counts as one item, so it yields the single label 1-1 rather
                // than no labels.
                int count = magenticEffectMarks.isEmpty() ? 1 : magenticEffectMarks.size();
                // Rounds up so a partial last page gets its own label; with number 30 and 65
                // items, pageCount is 3, giving 1-30, 31-60 and 61-65.
                int pageCount = (int) Math.ceil((double) count / number);
                ArrayList ranges = new ArrayList();
                if (count != 0) {
                    IntIterator it = RangesKt.until(0, pageCount).iterator();
                    int index = 0;
                    while (it.hasNext()) {
                        int nextInt = it.nextInt();
                        int nextIndex = index + 1;
                        // Index overflow guard from Kotlin's indexed iteration; the counter only
                        // goes negative past Integer.MAX_VALUE pages.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        // Full pages end at the next multiple of number, while the last page ends
                        // at count, so it may be shorter.
                        if (index < pageCount - 1) {
                            ranges.add((number * nextInt) + 1 + "-" + ((nextInt + 1) * number));
                        } else {
                            ranges.add(((number * nextInt) + 1) + "-" + count);
                        }
                        index = nextIndex;
                    }
                    Intrinsics.checkNotNullParameter("list : " + GsonExtensionKt.toJson(ranges), "msg");
                }
                return ranges;
            default:
                CashOutViewModel cashOutViewModel = (CashOutViewModel) target;
                ActivityTag activityTag = CashOutDetailsActivity.Companion;
                // Number 0 loads details; any other value loads records, both starting at page 1.
                if (number == 0) {
                    CashOutViewModel.loadCashOutDetails(cashOutViewModel, 1);
                } else {
                    CashOutViewModel.loadCashOutRecords(cashOutViewModel, 1);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds the kind 1 action with 30 items per range label.
     */
    public PageSelectionAction(List target) {
        this.kind = 1;
        this.target = target;
        this.number = 30;
    }
}
