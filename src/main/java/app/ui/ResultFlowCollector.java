/*
 * A single FlowCollector type serves three screens, chosen by kind, and each branch casts owner
 * and the emitted value to that screen's own types. The SMS branch opens InputVerCodeActivity
 * through the binding screen's result launcher. The login branch starts a watch-history load,
 * observes the episodes live data, sets result code 801 and finishes its activity. The paging
 * branch updates page info and the refresh flag. Every branch returns Unit without suspending.
 */
package app.ui;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import app.ui.action.ActionCallback;
import app.ui.action.FunctionObserver;
import app.ui.action.WatchHistorySyncHolder;
import app.viewmodel.tasks.LoadWatchHistoryTaskKt;
import com.ht.hantang.view.BindingPhoneActivity;
import com.ht.hantang.view.InputVerCodeActivity;
import com.ht.hantang.view.welvomex.WelvoMexDetailsActivity;
import com.ht.hantang.viewmodel.DatabaseViewModel;
import com.ht.hantang.viewmodel.PlayViewModel;
import com.ht.hantang.viewmodel.UserViewModel;
import com.welderex.playlet.common.base.BaseViewModel;
import com.welderex.playlet.common.entity.BaseListBean;
import com.welderex.playlet.common.entity.PageBean;
import com.welderex.playlet.common.entity.SMSTokenBean;
import com.welderex.playlet.common.entity.UserBean;
import com.welderex.playlet.common.ext.StringExtensionKt;
import kotlin.coroutines.Continuation;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collects results for three screens, selected by kind. Kind 0 handles the SMS token on
 * BindingPhoneActivity, kind 1 the login result on InputVerCodeActivity, and any other kind a
 * paged list on WelvoMexDetailsActivity.
 */
public final class ResultFlowCollector implements FlowCollector {
    public final ComponentActivity owner;
    public final int kind;

    public ResultFlowCollector(ComponentActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object emit(Object o2, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                SMSTokenBean data = (SMSTokenBean) o2;
                BindingPhoneActivity activity = (BindingPhoneActivity) owner;
                // A null bean or a blank token is ignored, so nothing is launched and the history
                // state keeps its value.
                if (data != null && !StringsKt.isBlank(data.getSmsToken())) {
                    Intent parameter = new Intent();
                    parameter.setClass(activity, InputVerCodeActivity.class);
                    // The extras carry the number stored earlier on the activity together with the
                    // server's SMS token.
                    parameter.putExtra("mobile", (String) activity.phoneNumber.getValue());
                    parameter.putExtra("smsToken", data.getSmsToken());
                    activity.resultLauncher.launch(parameter);
                    UserViewModel userViewModel = activity.getUserViewModel();
                    // The history state is reset to null only after a launch has been issued.
                    userViewModel.getHistoryState().setValue(null);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                UserBean data = (UserBean) o2;
                InputVerCodeActivity activity = (InputVerCodeActivity) owner;
                String token = data != null ? data.getToken() : null;
                // A missing or blank token ends the branch quietly: no toast, no history load, and
                // the activity stays open.
                if (token == null || StringsKt.isBlank(token)) {
                    return kotlin.Unit.INSTANCE;
                }
                StringExtensionKt.showToast("\u767b\u5f55\u6210\u529f");

                DatabaseViewModel database = activity.getDatabaseViewModel();
                PlayViewModel play = activity.getPlayViewModel();
                WatchHistorySyncHolder holder = new WatchHistorySyncHolder(database, play);
                DatabaseViewModel databaseViewModel = holder.databaseViewModel;
                databaseViewModel.getClass();
                // The history load is launched on the database view model's own coroutine scope
                // before the observer is attached.
                BaseViewModel.launch(databaseViewModel, databaseViewModel, (scope, c) -> LoadWatchHistoryTaskKt.LoadWatchHistoryTask(databaseViewModel, c));
                ActionCallback callback = new ActionCallback(holder, 0);

                FunctionObserver functionObserver = new FunctionObserver(callback, 0);
                // The observer is tied to this activity's lifecycle, and the activity finishes
                // right after the call.
                databaseViewModel.getEpisodesLiveData().observe(activity, functionObserver);

                // The caller receives result code 801 through its activity result callback.
                activity.setResult(801);
                activity.finish();
                return kotlin.Unit.INSTANCE;
            }
            default: {
                WelvoMexDetailsActivity activity = (WelvoMexDetailsActivity) owner;
                // This branch expects a non-null list bean with a page; a null emission throws
                // NullPointerException.
                BaseListBean data = (BaseListBean) o2;
                activity.pageInfo.setValue(data.getPage());
                // Example: pageNum 2 with totalPage 5 gives true, and pageNum 5 with totalPage 5
                // gives false.
                Boolean bl = ((PageBean) activity.pageInfo.getValue()).getPageNum() < ((PageBean) activity.pageInfo.getValue()).getTotalPage();
                activity.isRefreshing.setValue(bl);
                return kotlin.Unit.INSTANCE;
            }
        }
    }

}
