/*
 * No-argument callback that requests the page after the one held in the page state for a fixed
 * keyword, then clears the loading flag. The page number is read at each invocation rather than
 * when the action is built, so repeated calls follow page updates. The variant value is stored but
 * does not change what invoke does.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.ht.hantang.viewmodel.SquareViewModel;
import com.welderex.playlet.common.entity.PageBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoadNextPageAction implements Function0 {
    // Every variant loads the next page the same way
    public final int variant;
    public final String keyword;
    public final MutableState<Boolean> loadingState;
    public final MutableState<PageBean> pageState;
    public final SquareViewModel viewModel;

    /**
     * Fixes variant at 0; the other constructor takes the same state in a different order plus an
     * explicit variant.
     */
    public LoadNextPageAction(MutableState<PageBean> pageState, MutableState<Boolean> loadingState, SquareViewModel viewModel, String keyword) {
        this.variant = 0;
        this.pageState = pageState;
        this.viewModel = viewModel;
        this.keyword = keyword;
        this.loadingState = loadingState;
    }

    public final Object invoke() {
        // If the page state holds page 2, this requests page 3.
        int currentPage = this.pageState.getValue().getPageNum() + 1;
        // Only the page and keyword are passed; the four remaining parameters are always null
        // here.
        this.viewModel.loadSquareList(currentPage, this.keyword, null, null, null, null);
        // The flag is cleared as soon as loadSquareList returns, not when any loaded data arrives.
        this.loadingState.setValue(false);
        return Unit.INSTANCE;
    }

    public LoadNextPageAction(SquareViewModel viewModel, String keyword, MutableState<PageBean> pageState, MutableState<Boolean> loadingState, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.keyword = keyword;
        this.pageState = pageState;
        this.loadingState = loadingState;
    }
}
