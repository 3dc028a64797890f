/*
 * Provides one no-argument callback for the details screen, where the selector fixed at
 * construction picks the action: reload the first page, load the next page, read the current
 * result, or open the close screen. Each action works through the activity's view model or its
 * state fields.
 */
package app.welvomex.ui;

import com.ht.hantang.view.welvomex.WelvoMexCloseActivity;
import com.ht.hantang.view.welvomex.WelvoMexDetailsActivity;
import com.ht.hantang.viewmodel.SquareViewModel;
import com.welderex.playlet.common.entity.BaseListBean;
import com.welderex.playlet.common.entity.PageBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DetailsActivityAction implements Function0 {
    public final WelvoMexDetailsActivity activity;
    public final int selector;

    public DetailsActivityAction(WelvoMexDetailsActivity welvoMexDetailsActivity, int i) {
        this.selector = i;
        this.activity = welvoMexDetailsActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.selector;
        WelvoMexDetailsActivity welvoMexDetailsActivity = this.activity;
        switch (i) {
            case 0:
                // Selector 0 requests page 1 for the activity's categoryId, with the four
                // remaining filters left null.
                welvoMexDetailsActivity.getViewModel().loadSquareList(1, welvoMexDetailsActivity.categoryId, null, null, null, null);
                return unit;
            case 1:
                // Selector 1 clears the refreshing flag first, then requests the page after the
                // current one. For example, pageNum 3 loads page 4. pageInfo must hold a PageBean
                // here.
                welvoMexDetailsActivity.isRefreshing.setValue(Boolean.FALSE);
                welvoMexDetailsActivity.getViewModel().loadSquareList(((PageBean) welvoMexDetailsActivity.pageInfo.getValue()).getPageNum() + 1, welvoMexDetailsActivity.categoryId, null, null, null, null);
                return unit;
            case 2:
                // Selector 2 returns the view model's current result instead of Unit, so callers
                // must cast the returned value.
                return (BaseListBean) welvoMexDetailsActivity.getViewModel().getResultFlow().getValue();
            default:
                // Any other selector opens WelvoMexCloseActivity from this activity.
                WelvoMexCloseActivity.Companion.start(welvoMexDetailsActivity);
                return unit;
        }
    }
}
