/*
 * Acts as a zero-argument UI callback whose kind picks one of fifteen branches, covering page
 * state, login or web navigation, sheet hiding, filter titles, auth, update prompts, selection,
 * search, logout and passcode flows. The three generic slots first, second and third are cast to
 * whatever the chosen branch expects, so each constructor's slot mapping must match the branch its
 * callers select. Every branch returns Unit except kind 3, which returns a title string or null.
 * Long-running work such as searching, logging out or closing the teen mode is launched as
 * coroutines on the given scope or view model, and invoke returns before it finishes.
 */
package app.ui.main;

import kotlinx.coroutines.BuildersKt;
import app.compose.ComposeHelpers;
import app.compose.sample.BaseComposeKt;
import app.common.ActivityTag;
import update.AppUpdater;
import app.draneto.HideSheetAction;
import app.welvomex.ui.WelvoMexCloseAction;
import app.text.StringUtils;
import app.viewmodel.tasks.AdCallbackLambda;
import app.viewmodel.tasks.CloseTeenRequest;
import app.viewmodel.tasks.LogoutExecutorKt;
import app.viewmodel.tasks.SearchPageCoroutineKt;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.ht.hantang.AppConstants;
import com.ht.hantang.view.BindingPhoneActivity;
import com.ht.hantang.view.InteractiveDramaActivity;
import com.ht.hantang.view.LoginActivity;
import com.ht.hantang.view.MainActivity;
import com.ht.hantang.view.MineCommonListActivity;
import com.ht.hantang.view.MyMembersActivity;
import com.ht.hantang.view.PlayDetailsActivity;
import com.ht.hantang.view.SearchActivity;
import com.ht.hantang.view.SettingActivity;
import com.ht.hantang.view.WebComposeActivity;
import com.ht.hantang.view.welvomex.WelvoMexCloseActivity;
import com.ht.hantang.view.welvomex.WelvoMexConfirmPwActivity;
import com.ht.hantang.view.welvomex.WelvoMexSetPwActivity;
import com.ht.hantang.viewmodel.MainViewModel;
import com.ht.hantang.viewmodel.SearchViewModel;
import com.ht.hantang.viewmodel.TeenViewModel;
import com.ht.hantang.viewmodel.UserViewModel;
import com.ht.hantang.viewmodel.WelfareViewModel;
import com.welderex.playlet.common.base.BaseApplication;
import com.welderex.playlet.common.base.BaseViewModel;
import com.welderex.playlet.common.entity.AppUpdateBean;
import com.welderex.playlet.common.entity.BaseListBean;
import com.welderex.playlet.common.entity.EpisodeBean;
import com.welderex.playlet.common.entity.FilterTagBean;
import com.welderex.playlet.common.entity.PageBean;
import com.welderex.playlet.common.entity.TagCategory;
import com.welderex.playlet.common.entity.TitleBean;
import com.welderex.playlet.common.entity.VideoCommonFields;
import com.welderex.playlet.common.ext.StringExtensionKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class UiEventAction implements Function0 {
    /**
     * Values 0 to 13 select their own branch; any other value runs the default set-password
     * branch.
     */
    public final int kind;
    /**
     * The meaning of first, second and third depends on kind and on which constructor filled them.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Stores the arguments in slot order first, second, third, regardless of their names.
     */
    public UiEventAction(int kind, Object thisLabel, Object allDramaListState, Object selectedVideoIds) {
        this.kind = kind;
        this.first = thisLabel;
        this.second = allDramaListState;
        this.third = selectedVideoIds;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        // Used as the false value in kind 1's token test.
        int zero = 0;
        String text = null;
        Object third = this.third;
        Object first = this.first;
        Object second = this.second;
        switch (kind) {
            case 0:
                // Kind 0: marks the MutableState true unless the title at the pager's current page
                // has one of two sentinel ids; a current page past the end of the list throws.
                final State currentEpisodeIndex = (State) first;
                final PagerState pagerState = (PagerState) second;
                ((MutableState) third).setValue(Boolean.valueOf(!CollectionsKt.listOf(new Integer[]{AppConstants.sentinelLarge, AppConstants.sentinelNearMax}).contains(Integer.valueOf(((TitleBean) ((List) currentEpisodeIndex.getValue()).get(pagerState.getCurrentPage())).getId()))));
                return unit;
            case 1:
                // Kind 1: logged-out users get the login screen through the launcher, which does
                // nothing when the launcher is null; logged-in users open a web page built from
                // the video id and episode number.
                final Context context = (Context) first;
                ActivityResultLauncher activityResultLauncher = (ActivityResultLauncher) second;
                final EpisodeBean episodeBean = (EpisodeBean) third;
                SharedPreferences sharedPreferences = ComposeHelpers.getSharedPreferences(BaseApplication.Companion, "config_sp_name", 0);
                if (sharedPreferences != null) {
                    text = sharedPreferences.getString("user_token", "");
                }
                // Evaluates to 1 when the token is missing or blank, which means logged out.
                if (((text == null || StringUtils.isBlank(text)) ? 1 : zero) == 1) {
                    final Intent intent = new Intent();
                    intent.setClass(context, LoginActivity.class);
                    if (activityResultLauncher != null) {
                        activityResultLauncher.launch(intent);
                    }
                } else {
                    WebComposeActivity.Companion activityTag = WebComposeActivity.Companion;
                    String appKey = AppConstants.umengAppKey;
                    activityTag.start(context, AppConstants.buildStorylineUrl(episodeBean.videoId, episodeBean.getEpisodeNo()), "");
                }
                return unit;
            case 2:
                // Kind 2: hides the sheet in a coroutine on the given scope, so invoke returns
                // before the hide animation finishes.
                CoroutineScope coroutineScope = (CoroutineScope) first;
                SheetState sheetState = (SheetState) second;
                MutableState sheetVisible = (MutableState) third;
                BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> new HideSheetAction(sheetState, sheetVisible).invoke(cont));
                return unit;
            case 3:
                // Kind 3: builds a filter title for the selected tab, or returns null when no
                // selection list exists for that tab.
                SnapshotStateMap selectedLabelsByTab = (SnapshotStateMap) first;
                MutableIntState selectedTab = (MutableIntState) second;
                List allTags = (List) third;
                Iterable selectedLabels = (SnapshotStateList) selectedLabelsByTab.get(Integer.valueOf(selectedTab.getIntValue()));
                if (selectedLabels != null) {
                    int tabIndex = selectedTab.getIntValue();
                    Intrinsics.checkNotNullParameter(allTags, "data");
                    // Example: tab name T with chosen tags a and b gives T a·b·, trimmed to T a·b
                    // before the suffix; with no usable tags, T followed by a space trims to T.
                    String title = ((FilterTagBean) allTags.get(tabIndex)).getTagName() + " ";
                    int categoryIndex = 0;
                    // Each selected value is a tag index inside the category at the same position,
                    // so categoryIndex walks the categories in step with the selections.
                    for (Object label : selectedLabels) {
                        int nextCategoryIndex = categoryIndex + 1;
                        // Index overflow guard from Kotlin's indexed iteration; it only trips past
                        // Integer.MAX_VALUE selections.
                        if (categoryIndex < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        int labelIndex = ((Number) label).intValue();
                        List<TagCategory> tagCategoryList = ((FilterTagBean) allTags.get(tabIndex)).getTagCategoryList();
                        TagCategory category;
                        List<String> tagList;
                        // More selections than categories makes get throw, while a null category
                        // list or a null category yields no tags.
                        if (tagCategoryList != null && (category = tagCategoryList.get(categoryIndex)) != null) {
                            tagList = category.getTagList();
                        } else {
                            tagList = null;
                        }
                        String tag;
                        // A missing or empty tag list gives an empty tag, which the blank check
                        // below skips.
                        if (tagList != null && !tagList.isEmpty()) {
                            tag = tagList.get(labelIndex);
                        } else {
                            tag = "";
                        }
                        if (tag != null && !StringUtils.isBlank(tag)) {
                            title = title + tag + "·";
                        }
                        categoryIndex = nextCategoryIndex;
                    }
                    // Drop the trailing separator
                    String trimmed = title.substring(0, title.length() - 1);
                    Intrinsics.checkNotNullExpressionValue(trimmed, "substring(...)");
                    text = trimmed + " 筛选如下";
                }
                return text;
            case 4:
                MutableState authCode = (MutableState) third;
                // Kind 4: calls onAuth with the protocol-checked value and the code only when the
                // code is not blank.
                Function2 onAuth = (Function2) first;
                BindingPhoneActivity bindingPhoneActivity = (BindingPhoneActivity) second;
                int bindingStable = BindingPhoneActivity.$stable;
                if (!StringUtils.isBlank((CharSequence) authCode.getValue())) {
                    onAuth.invoke(bindingPhoneActivity.getProtocolChecked().getValue(), authCode.getValue());
                }
                return unit;
            case 5:
                MutableState isOpen = (MutableState) third;
                // Kind 5: closes the dialog and clears the update flag before finishing the main
                // activity.
                MainViewModel mainViewModel = (MainViewModel) first;
                MainActivity mainActivity = (MainActivity) second;
                int mainStable = MainActivity.$stable;
                isOpen.setValue(false);
                mainViewModel.getUpdateState().setValue(Boolean.FALSE);
                mainActivity.finish();
                return unit;
            case 6:
                // Kind 6: toggles select-all; when everything is selected it clears the selection,
                // otherwise it adds each body episode whose id is not already selected. It does
                // not change isAllSelect itself.
                MutableState isAllSelect = (MutableState) third;
                SnapshotStateList selectedList = (SnapshotStateList) second;
                State listState = (State) first;
                int listStable = MineCommonListActivity.$stable;
                Intrinsics.checkNotNullParameter("isAllSelect.value = " + isAllSelect.getValue(), "msg");
                if (((Boolean) isAllSelect.getValue()).booleanValue()) {
                    selectedList.clear();
                } else {
                    Iterable body = ((BaseListBean) listState.getValue()).getBody();
                    ArrayList unselected = new ArrayList();
                    // Compares by episode id, so an item already selected is never added twice;
                    // each body item scans the whole selection.
                    for (Object item : body) {
                        VideoCommonFields episode = (EpisodeBean) item;
                        Object found = null;
                        for (Object selected : selectedList) {
                            if (((EpisodeBean) selected).id == episode.id) {
                                found = selected;
                                break;
                            }
                        }
                        if (found == null) {
                            unselected.add(item);
                        }
                    }
                    // Copies the unselected items into a list typed as episodes before adding them
                    // in one call.
                    ArrayList unselectedEpisodes = new ArrayList(CollectionsKt.collectionSizeOrDefault(unselected, 10));
                    Iterator iterator = unselected.iterator();
                    while (iterator.hasNext()) {
                        unselectedEpisodes.add((EpisodeBean) iterator.next());
                    }
                    selectedList.addAll(unselectedEpisodes);
                }
                return unit;
            case 7:
                MutableState selectEpisodeVisibleState = (MutableState) third;
                // Kind 7: while the episode selection is hidden it sets the first flag; once shown
                // it opens the batch-action sheet instead.
                MutableState isAllSelected = (MutableState) first;
                MutableState batchActionSheetVisibleState = (MutableState) second;
                int membersStable = MyMembersActivity.$stable;
                if (!((Boolean) selectEpisodeVisibleState.getValue()).booleanValue()) {
                    isAllSelected.setValue(Boolean.TRUE);
                } else {
                    batchActionSheetVisibleState.setValue(Boolean.TRUE);
                }
                return unit;
            case 8:
                final Context context2 = (Context) first;
                Function1 updateState = (Function1) second;
                EpisodeBean episodeBean2 = (EpisodeBean) third;
                // Kind 8: inside a play-details or interactive-drama screen it calls updateState
                // with false; elsewhere it opens play details for the episode.
                if ((context2 instanceof PlayDetailsActivity) || (context2 instanceof InteractiveDramaActivity)) {
                    updateState.invoke(Boolean.FALSE);
                } else {
                    PlayDetailsActivity.start(context2, episodeBean2, 0, false);
                }
                return unit;
            case 9:
                SearchViewModel searchViewModel = (SearchViewModel) first;
                String keyword = (String) second;
                MutableState pageBean = (MutableState) third;
                ActivityTag searchTag = SearchActivity.Companion;
                // Kind 9: requests the page after the stored one, so a stored page 1 asks for page
                // 2; pageBean itself is not advanced here.
                int pageNum = ((PageBean) pageBean.getValue()).getPageNum() + 1;
                searchViewModel.getClass();
                Intrinsics.checkNotNullParameter(keyword, "keyword");
                BaseViewModel.launch(searchViewModel, searchViewModel, (scope, continuation) -> SearchPageCoroutineKt.searchPageCoroutine(searchViewModel, keyword, pageNum, 10, continuation));
                return unit;
            case 10:
                MutableState inputKeyWord = (MutableState) third;
                String word = (String) first;
                SearchActivity activity = (SearchActivity) second;
                // Kind 10: sets the keyword first, then switches the activity's search mode to its
                // result mode.
                inputKeyWord.setValue(word);
                activity.searchMode.setIntValue(activity.modeResult);
                return unit;
            case 11:
                MutableState isVisible = (MutableState) third;
                SettingActivity activity2 = (SettingActivity) first;
                WelfareViewModel welfareViewModel = (WelfareViewModel) second;
                ActivityTag settingTag = SettingActivity.Companion;
                // Kind 11: hides the dialog and launches the logout request without waiting for
                // it.
                isVisible.setValue(false);
                UserViewModel userViewModel = activity2.getUserViewModel();
                userViewModel.getClass();
                BaseViewModel.launch(userViewModel, userViewModel, (scope, continuation) -> LogoutExecutorKt.logoutExecutor(userViewModel, continuation));
                Intrinsics.checkNotNullParameter("mBridgeWebView = " + welfareViewModel.getWebView(), "msg");
                BridgeWebView bridgeWebView = welfareViewModel.getWebView();
                // The web page is told about the logout only when a web view is currently held.
                if (bridgeWebView != null) {
                    bridgeWebView.callHandler("logout", null, new AdCallbackLambda(0));
                }
                SharedPreferences sharedPreferences2 = ComposeHelpers.getSharedPreferences(BaseApplication.Companion, "config_sp_name", 0);
                if (sharedPreferences2 != null) {
                    SharedPreferences.Editor edit = sharedPreferences2.edit();
                    if (edit != null) {
                        // Clears the stored token to an empty string, which other branches read as
                        // logged out; apply writes it asynchronously.
                        SharedPreferences.Editor putString = edit.putString("user_token", "");
                        if (putString != null) {
                            putString.apply();
                        }
                    }
                }
                // The success toast and finish happen right away, before the launched logout
                // request completes.
                StringExtensionKt.showToast("退出登录成功");
                activity2.finish();
                return unit;
            case 12:
                Context context3 = (Context) first;
                AppUpdateBean appUpdateBean = (AppUpdateBean) second;
                Function0 onUpdate = (Function0) third;
                TweenSpec tweenSpec = BaseComposeKt.dialogTweenSpec;
                // Kind 12: runs the update handling for this update bean, then the caller's
                // callback.
                AppUpdater.handleUpdate(context3, appUpdateBean);
                onUpdate.invoke();
                return unit;
            case 13:
                WelvoMexCloseActivity activity3 = (WelvoMexCloseActivity) second;
                State showCloseDialog = (State) first;
                State currentPassCode = (MutableState) third;
                WelvoMexCloseActivity.Companion teenCloseTag = WelvoMexCloseActivity.Companion;
                // Kind 13: sends the close request with the current passcode only when the dialog
                // flag is true; the request is given a close action bound to this activity.
                if (((Boolean) showCloseDialog.getValue()).booleanValue()) {
                    TeenViewModel teenViewModel = activity3.getViewModelLazy().getValue();
                    String passcode = (String) currentPassCode.getValue();
                    WelvoMexCloseAction welvoMexCloseAction = new WelvoMexCloseAction(activity3, 1);
                    teenViewModel.getClass();
                    Intrinsics.checkNotNullParameter(passcode, "passcode");
                    BaseViewModel.launch(teenViewModel, teenViewModel, (scope, continuation) -> new CloseTeenRequest(teenViewModel, passcode, welvoMexCloseAction).send(continuation));
                }
                return unit;
            default:
                Context context4 = (WelvoMexSetPwActivity) second;
                State pass = (State) first;
                State nextPass = (MutableState) third;
                WelvoMexSetPwActivity.Companion setPwTag = WelvoMexSetPwActivity.Companion;
                // Default kind: when the flag is true, opens the confirm screen with the entered
                // password passed as the source_pw_key extra.
                if (((Boolean) pass.getValue()).booleanValue()) {
                    int confirmStable = WelvoMexConfirmPwActivity.$stable;
                    String sourcePw = (String) nextPass.getValue();
                    Intrinsics.checkNotNullParameter(context4, "context");
                    Intrinsics.checkNotNullParameter(sourcePw, "sourcePw");
                    Intent intent2 = new Intent();
                    intent2.setClass(context4, WelvoMexConfirmPwActivity.class);
                    intent2.putExtra("source_pw_key", sourcePw);
                    context4.startActivity(intent2);
                }
                return unit;
        }
    }

    /**
     * Maps otherPages to second, mateId to first and recommendDramaList to third, the layout kinds
     * 13 and default cast.
     */
    public UiEventAction(ComponentActivity otherPages, State mateId, MutableState recommendDramaList, int kind) {
        this.kind = kind;
        this.second = otherPages;
        this.first = mateId;
        this.third = recommendDramaList;
    }

    /**
     * Fixes kind 6, placing the select-all flag in third, the selection list in second and the
     * list state in first, as kind 6 expects.
     */
    public UiEventAction(MutableState selectedVideoIds, SnapshotStateList allDramaListState, State selectedEpisodesByDrama) {
        this.kind = 6;
        this.third = selectedVideoIds;
        this.second = allDramaListState;
        this.first = selectedEpisodesByDrama;
    }

    /**
     * Maps currentPassCode to third, showCloseDialog to first and nextPass to second.
     */
    public UiEventAction(MutableState currentPassCode, Object showCloseDialog, Object nextPass, int kind) {
        this.kind = kind;
        this.third = currentPassCode;
        this.first = showCloseDialog;
        this.second = nextPass;
    }
}
