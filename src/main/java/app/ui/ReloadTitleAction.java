/*
 * Reloads a MineCommonListActivity list from page 1 when invoked. It uses the title list and the
 * id of the title at the selected index, then empties the held SnapshotStateList of titles. The
 * inputs passed to loadList match those of the next-page action. The differences are the fixed
 * page number and the list clear in place of the loading-flag reset.
 */
package app.ui;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.ht.hantang.view.MineCommonListActivity;
import com.ht.hantang.viewmodel.SquareViewModel;
import com.ht.hantang.viewmodel.UserViewModel;
import com.welderex.playlet.common.entity.TitleBean;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReloadTitleAction implements Function0 {
    public final MineCommonListActivity activity;
    public final LabelledTab host;
    public final MutableIntState indexState;
    public final SquareViewModel squareViewModel;
    public final State<List<TitleBean>> titleListState;
    public final SnapshotStateList<TitleBean> titleList;
    public final UserViewModel userViewModel;

    public ReloadTitleAction(MineCommonListActivity activity, LabelledTab host, UserViewModel userViewModel, SquareViewModel squareViewModel, State<List<TitleBean>> titleListState, MutableIntState indexState, SnapshotStateList<TitleBean> titleList) {
        this.activity = activity;
        this.host = host;
        this.userViewModel = userViewModel;
        this.squareViewModel = squareViewModel;
        this.titleListState = titleListState;
        this.indexState = indexState;
        this.titleList = titleList;
    }

    @Override
    public final Object invoke() {
        String str;
        MineCommonListActivity mineCommonListActivity = this.activity;
        LabelledTab labelledTab = this.host;
        State<List<TitleBean>> state = this.titleListState;
        UserViewModel userViewModel = this.userViewModel;
        SquareViewModel squareViewModel = this.squareViewModel;
        List<TitleBean> value = state.getValue();
        // An empty title list gives an empty id string. Otherwise indexState must be within the
        // list's bounds, or get throws IndexOutOfBoundsException.
        if (!this.titleListState.getValue().isEmpty()) {
            str = String.valueOf(this.titleListState.getValue().get(this.indexState.getIntValue()).getId());
        } else {
            str = "";
        }
        // Page 1 is always requested, whatever page was shown before.
        mineCommonListActivity.loadList(1, labelledTab, userViewModel, squareViewModel, value, str);
        // The snapshot list is cleared only after loadList has been called with the title list
        // value read above.
        this.titleList.clear();
        return Unit.INSTANCE;
    }
}
