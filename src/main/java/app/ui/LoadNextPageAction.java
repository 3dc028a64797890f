/*
 * Loads the next page of a MineCommonListActivity list when invoked, then clears a loading flag.
 * The page number is one more than the page stored in pageState. The category id comes from the
 * title list at the index held in indexState. All of these, with both view models and the host
 * tab, are handed to loadList.
 */
package app.ui;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.ht.hantang.view.MineCommonListActivity;
import com.ht.hantang.viewmodel.SquareViewModel;
import com.ht.hantang.viewmodel.UserViewModel;
import com.welderex.playlet.common.entity.PageBean;
import com.welderex.playlet.common.entity.TitleBean;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoadNextPageAction implements Function0 {
    public final MineCommonListActivity activity;
    public final LabelledTab host;
    public final MutableIntState indexState;
    public final MutableState<Boolean> loadingState;
    public final MutableState<PageBean> pageState;
    public final SquareViewModel squareViewModel;
    public final State<List<TitleBean>> titleListState;
    public final UserViewModel userViewModel;

    public LoadNextPageAction(MineCommonListActivity activity, MutableState<PageBean> pageState, LabelledTab host, UserViewModel userViewModel, SquareViewModel squareViewModel, State<List<TitleBean>> titleListState, MutableIntState indexState, MutableState<Boolean> loadingState) {
        this.activity = activity;
        this.pageState = pageState;
        this.host = host;
        this.userViewModel = userViewModel;
        this.squareViewModel = squareViewModel;
        this.titleListState = titleListState;
        this.indexState = indexState;
        this.loadingState = loadingState;
    }

    @Override
    public final Object invoke() {
        String str;
        MineCommonListActivity mineCommonListActivity = this.activity;
        State state = this.pageState;
        // Example: if pageState holds pageNum 3, page 4 is requested.
        int pageNum = ((PageBean) state.getValue()).getPageNum() + 1;
        LabelledTab labelledTab = this.host;
        UserViewModel userViewModel = this.userViewModel;
        SquareViewModel squareViewModel = this.squareViewModel;
        State<List<TitleBean>> state2 = this.titleListState;
        MutableIntState indexState = this.indexState;
        List<TitleBean> value = state2.getValue();
        // An empty title list gives an empty id string. Otherwise indexState must be a valid index
        // into the list, or get throws IndexOutOfBoundsException.
        if (!this.titleListState.getValue().isEmpty()) {
            str = String.valueOf(this.titleListState.getValue().get(indexState.getIntValue()).getId());
        } else {
            str = "";
        }
        mineCommonListActivity.loadList(pageNum, labelledTab, userViewModel, squareViewModel, value, str);
        // The flag is cleared right after loadList returns, so any work that loadList starts but
        // does not finish may still be running when loading reads false.
        this.loadingState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
