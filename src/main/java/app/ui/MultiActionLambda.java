/*
 * Bundles seven no-argument UI actions into one Function0. The kind field picks which branch of
 * invoke runs, and the four capture fields hold the objects that branch casts back and works on.
 * Each branch calls into activities, view models, shared preferences or Compose state, and every
 * branch returns Unit. The typed constructors fix the kind and the meaning of each slot for kinds
 * 3, 5 and 6. The generic constructor serves the rest, so its caller must pass captures in the
 * order the chosen branch casts them.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import app.compose.ComposeHelpers;
import app.welvomex.ui.ConfirmPwAction;
import app.text.StringUtils;
import app.viewmodel.tasks.OpenTeenRequest;
import com.ht.hantang.AppConstants;
import com.ht.hantang.view.LoginActivity;
import com.ht.hantang.view.MainActivity;
import com.ht.hantang.view.MoreActivity;
import com.ht.hantang.view.SearchActivity;
import com.ht.hantang.view.WebComposeActivity;
import com.ht.hantang.view.welvomex.WelvoMexConfirmPwActivity;
import com.ht.hantang.viewmodel.MainViewModel;
import com.ht.hantang.viewmodel.SquareViewModel;
import com.ht.hantang.viewmodel.TeenViewModel;
import com.welderex.playlet.common.base.BaseApplication;
import com.welderex.playlet.common.base.BaseViewModel;
import com.welderex.playlet.common.entity.AppUpdateBean;
import com.welderex.playlet.common.entity.EpisodeBean;
import com.welderex.playlet.common.entity.PageBean;
import com.welderex.playlet.common.ext.StringExtensionKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.common.ActivityTag;
import history.SearchHistoryStore;
import update.AppUpdater;

public final class MultiActionLambda implements Function0 {
    /**
     * Selects the branch of invoke; any value outside 0 to 5 falls through to the
     * password-confirmation branch.
     */
    public final int kind;
    /**
     * The capture slots are untyped and each branch casts them to the types it needs, so a slot of
     * the wrong type only fails with a ClassCastException when invoke runs.
     */
    public final Object firstCapture;
    public final Object secondCapture;
    public final Object thirdCapture;
    public final Object fourthCapture;

    // Kind 0: 版本更新检测结果处理
    // Kind 1: 广场列表加载下一页数据, 结束刷新
    // Kind 2: 已登录则打开web页面, 未登录则跳转登录页
    // Kind 3: 搜索页-执行搜索
    // Kind 4: 按剧集记录查找, 找到则移除, 否则添加
    // Kind 5: 关闭状态并回传状态与偏移量
    // Kind 6 (及其他): 青少年确认输入密码页面-下一步点击事件

    public MultiActionLambda(Object o1, Object o2, Object o3, Object o4, int kind) {
        // The first argument is stored in secondCapture and the second in firstCapture, and invoke
        // reads them the same way, so for kind 0 the activity goes first and the reminder flag
        // second.
        this.kind = kind;
        this.secondCapture = o1;
        this.firstCapture = o2;
        this.thirdCapture = o3;
        this.fourthCapture = o4;
    }

    /**
     * Kind 3: search text, an optional keyboard controller, the visible history list and the
     * owning activity.
     */
    public MultiActionLambda(MutableState<String> text,
                             SoftwareKeyboardController keyController,
                             SnapshotStateList<String> recordList, SearchActivity activity) {
        this.kind = 3;
        this.firstCapture = text;
        this.secondCapture = keyController;
        this.thirdCapture = recordList;
        this.fourthCapture = activity;
    }

    /**
     * Kind 5: the dismiss callback, the offset callback, the loading flag and the scroll offset
     * state.
     */
    public MultiActionLambda(Function1 dismiss, Function1 requestData, MutableState<Boolean> isLoading, MutableFloatState scrollOffset) {
        this.kind = 5;
        this.secondCapture = dismiss;
        this.thirdCapture = requestData;
        this.firstCapture = isLoading;
        this.fourthCapture = scrollOffset;
    }

    /**
     * Kind 6 runs through the default branch of invoke: the activity, the validity flag, the
     * confirmation password and a refresh counter.
     */
    public MultiActionLambda(WelvoMexConfirmPwActivity activity,
                             State<Boolean> isPasswordValid,
                             MutableState<String> password,
                             MutableIntState refreshKey) {
        this.kind = 6;
        this.secondCapture = activity;
        this.fourthCapture = isPasswordValid;
        this.firstCapture = password;
        this.thirdCapture = refreshKey;
    }

    // Lambda 主体部分，类似juc::Runnable.run的地位
    @Override
    public Object invoke() {
        // Whichever branch runs, callers receive Unit.
        Unit empty = Unit.INSTANCE;

        switch (kind) {
            case 0:
                MainActivity activity0 = (MainActivity) secondCapture;
                MutableState<Boolean> remindUpdate = (MutableState<Boolean>) firstCapture;
                MainViewModel mainViewModel = (MainViewModel) thirdCapture;
                State<AppUpdateBean> updateState = (State<AppUpdateBean>) fourthCapture;

                // The updater is handed the bean first. The value is then read again, and its
                // force flag decides between closing the activity and just dismissing the reminder
                // and setting the user state to null.
                AppUpdater.handleUpdate(activity0, updateState.getValue());
                AppUpdateBean bean = updateState.getValue();
                if (bean.getForce()) {
                    // 强制更新
                    activity0.finish();
                } else {
                    //如果是非强制更新
                    remindUpdate.setValue(false);
                    mainViewModel.getUserState().setValue(null);
                }
                break;
            case 1:
                SquareViewModel squareViewModel = (SquareViewModel) secondCapture;
                MutableState<PageBean> squarePage = (MutableState<PageBean>) firstCapture;
                MoreActivity activity1 = (MoreActivity) thirdCapture;
                MutableState<Boolean> isLoading = (MutableState<Boolean>) fourthCapture;

                // Requests the page after the one held in state, so a held page 2 gives a request
                // for page 3, filtered by the activity's category.
                squareViewModel.loadSquareList(
                        squarePage.getValue().getPageNum() + 1,
                        "6",
                        null,
                        null,
                        null,
                        activity1.getDreamTagCategory()
                );// 开始加载数据
                // The loading flag is cleared right after the request is issued, without waiting
                // for the load to finish.
                isLoading.setValue(false);// 结束刷新
                break;
            case 2:
                Context context2 = (Context) secondCapture;
                ActivityResultLauncher launcher2 = (ActivityResultLauncher) firstCapture;
                Function1<Integer,Object> onBack2 = (Function1<Integer,Object>) thirdCapture;
                EpisodeBean bean2 = (EpisodeBean) fourthCapture;

                // Login is judged only from the stored token. Missing preferences, a missing key
                // (read as empty) and a blank token all count as logged out.
                SharedPreferences preferences = ComposeHelpers.getSharedPreferences(BaseApplication.Companion, "config_sp_name", 0);
                String token = null;
                if (preferences != null) {
                    token = preferences.getString("user_token", "");
                }
                boolean isLogin = token != null && !StringUtils.isBlank(token);
                if (!isLogin) {
                    Intent intent = new Intent();
                    intent.setClass(context2, LoginActivity.class);
                    // With no launcher the login screen is not opened, and the action does
                    // nothing.
                    if (launcher2 != null) {
                        launcher2.launch(intent);
                    }
                } else {
                    // The callback gets 0 before the web page starts, and the page URL is built
                    // from the episode's videoId and episode number.
                    onBack2.invoke(0);
                    //跳转到web页面
                    WebComposeActivity.Companion tag = WebComposeActivity.Companion;
                    tag.start(
                            context2,
                            AppConstants.buildStorylineUrl(bean2.videoId, bean2.getEpisodeNo()),
                            ""
                    );
                }
                break;

            case 3:
                MutableState<String> text3 = (MutableState<String>) firstCapture;
                SoftwareKeyboardController keyController3 = (SoftwareKeyboardController) secondCapture;
                SnapshotStateList<String> recordList3 = (SnapshotStateList<String>) thirdCapture;
                SearchActivity activity3 = (SearchActivity) fourthCapture;

                // Blank input only shows a toast and changes nothing else.
                if (!StringUtils.isBlank(text3.getValue())) {
                    if (keyController3 != null)
                        keyController3.hide();

                    SearchHistoryStore.save(text3.getValue());

                    // New terms go to the front of the visible history. A term already listed is
                    // still saved to the store, but it is neither duplicated nor moved.
                    if (!recordList3.contains(text3.getValue()))
                        recordList3.add(0, text3.getValue());

                    // Switching the activity's mode state to its result mode is what moves the
                    // screen from input to results.
                    activity3.searchMode.setIntValue(activity3.modeResult);
                } else {
                    StringExtensionKt.showToast("搜索内容不能为空！！");
                }
                break;

            case 4:
                SnapshotStateList recordList = (SnapshotStateList) firstCapture;
                EpisodeBean bean4 = (EpisodeBean) thirdCapture;
                List<String> allRecordList = (List<String>) fourthCapture;

                int index = -1;
                int position = 0;
                for (String s : allRecordList) {
                    // Records are matched by a key of videoId, videoThirdId and episode number
                    // joined by underscores, so 12, 5 and 3 give "12_5_3". Only the first match
                    // counts.
                    if (TextUtils.equals(s, bean4.videoId + "_" + bean4.videoThirdId + "_" + bean4.getEpisodeNo())) {
                        index = position;
                        break;
                    }
                    position++;
                }
                // The position found in allRecordList is removed from recordList, so both lists
                // must hold matching entries at the same positions. With no match, the bean itself
                // is appended.
                if (index != -1) {
                    recordList.remove(index);
                } else {
                    recordList.add(bean4);
                }
                break;

            case 5:
                Function1<Boolean,Object> callback = (Function1<Boolean,Object>) secondCapture;
                Function1<Float,Object> onScrollOffset = (Function1<Float,Object>) thirdCapture;
                MutableState<Boolean> isLoading5 = (MutableState<Boolean>) firstCapture;
                MutableFloatState scrollOffset = (MutableFloatState) fourthCapture;

                // The flag is cleared before the callback, so the callback always receives false,
                // followed by the current scroll offset.
                isLoading5.setValue(false);
                callback.invoke(isLoading5.getValue());
                onScrollOffset.invoke(scrollOffset.getFloatValue());
                break;

            default:
                WelvoMexConfirmPwActivity activity6 = (WelvoMexConfirmPwActivity) secondCapture;
                State<Boolean> isPasswordValid = (State<Boolean>) fourthCapture;
                MutableState<String> password = (MutableState<String>) firstCapture;
                MutableIntState refreshKey = (MutableIntState) thirdCapture;

                // Nothing happens until the validity state reports true.
                if (isPasswordValid.getValue()) {
                    // Compares the password held by the activity with the confirmation captured
                    // here; only equal values send the request.
                    if (TextUtils.equals(activity6.passwordInput.getValue(), password.getValue())) {
                        TeenViewModel viewModel = activity6.getViewModel();
                        // The passcode is read once at click time, so the coroutine sends that
                        // value even if the field changes later, with ConfirmPwAction passed to
                        // the request.
                        String passcode = activity6.passwordInput.getValue();
                        BaseViewModel.launch(
                                viewModel,
                                viewModel,
                                (scope, continuation) -> new OpenTeenRequest(viewModel, passcode, new ConfirmPwAction(activity6, 0)).send(continuation)
                        );
                    } else {
                        // 密码不一致提示
                        StringExtensionKt.showToast("两次输入密码不一致");
                        // Incrementing the key, for example from 0 to 1, gives a changed state
                        // value that anything reading it will observe.
                        refreshKey.setIntValue(refreshKey.getIntValue() + 1);
                    }
                }
                break;
        }
        return empty;
    }
}
