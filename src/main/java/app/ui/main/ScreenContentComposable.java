/*
 * One recomposition entry point shared by nine composable calls, chosen by mode. Each mode casts
 * receiver and argument to the types its target expects. It then calls that composable with the
 * supplied composer and with the stored changed mask ORed with 1 and passed through
 * updateChangedFlags. Mode 0 calls the top-level PlayDetailsPaySheet, and the other modes call a
 * member composable on an activity instance; any value outside 0 to 7 falls into the cash-out
 * detail item. A mismatch between mode and the runtime types of receiver and argument fails with
 * ClassCastException on invoke.
 */
package app.ui.main;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ht.hantang.view.InteractiveDramaActivity;
import com.ht.hantang.view.MainActivity;
import com.ht.hantang.view.PrivacyManagerActivity;
import com.ht.hantang.view.SearchActivity;
import com.ht.hantang.view.SettingCommonActivity;
import com.ht.hantang.view.cashout.CashOutActivity;
import com.ht.hantang.view.cashout.CashOutDetailsActivity;
import com.ht.hantang.viewmodel.MainViewModel;
import com.welderex.playlet.common.entity.CashOutDetailsListBean;
import com.welderex.playlet.common.entity.EpisodeBean;
import com.welderex.playlet.common.entity.UserInfo;

import app.common.ActivityTag;

import kotlin.Unit;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentComposable implements Function2 {
    /**
     * The changed mask from the first call; every branch reuses it in the same way.
     */
    public final int changed;
    /**
     * Either a state object or an activity instance, depending on mode; its type is checked only
     * by the casts in invoke.
     */
    public final Object receiver;
    /**
     * The mode-specific argument: a list, an episode, a view model, a callback, a string or a data
     * bean.
     */
    public final Object argument;
    /**
     * Values 0 to 7 select the listed branches; any other int, including a negative one, takes the
     * default branch.
     */
    public final int mode;

    public ScreenContentComposable(int changed, int mode, Object receiver, Object argument) {
        this.mode = mode;
        this.receiver = receiver;
        this.argument = argument;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        int mode = this.mode;
        int changed = this.changed;
        Object argument = this.argument;
        Object receiver = this.receiver;
        switch (mode) {
            case 0:
                MutableState mutableState = (MutableState) receiver;
                List list = (List) argument;
                Composer composer = (Composer) composerArg;
                // Only mode 0 calls a top-level function; the other modes go through an activity
                // receiver.
                PayContainerKt.PlayDetailsPaySheet(mutableState, list, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            case 1:
                InteractiveDramaActivity interactiveDramaActivity = (InteractiveDramaActivity) receiver;
                EpisodeBean episodeBean = (EpisodeBean) argument;
                Composer composer2 = (Composer) composerArg;
                int stabilityParameters = InteractiveDramaActivity.stabilityParameters;
                interactiveDramaActivity.showChooseEpisode(episodeBean, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            case 2:
                MainActivity mainActivity = (MainActivity) receiver;
                MainViewModel mainViewModel = (MainViewModel) argument;
                Composer composer3 = (Composer) composerArg;
                int defaultPage = MainActivity.defaultPage;
                // The composer is the one supplied to invoke rather than one stored at
                // construction; only the flags are stored.
                mainActivity.pager(mainViewModel, composer3, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            case 3:
                PrivacyManagerActivity privacyManagerActivity = (PrivacyManagerActivity) receiver;
                Function2 function2 = (Function2) argument;
                Composer composer4 = (Composer) composerArg;
                ActivityTag activityTag = PrivacyManagerActivity.defaultConfig;
                privacyManagerActivity.renderType1Container(function2, composer4, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            case 4:
                SearchActivity searchActivity = (SearchActivity) receiver;
                // Mode 5 also takes a String argument, so a swapped mode with a string argument
                // fails only at the receiver cast, not the argument cast.
                String tag = (String) argument;
                Composer composer5 = (Composer) composerArg;
                ActivityTag activityTag2 = SearchActivity.defaultPaging;
                searchActivity.tagItem(tag, composer5, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            case 5:
                SettingCommonActivity settingCommonActivity = (SettingCommonActivity) receiver;
                String page = (String) argument;
                Composer composer6 = (Composer) composerArg;
                int stabilityParameters2 = SettingCommonActivity.stabilityParameters;
                settingCommonActivity.renderPage(page, composer6, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            case 6:
                CashOutActivity cashOutActivity = (CashOutActivity) receiver;
                UserInfo userInfo = (UserInfo) argument;
                Composer composer7 = (Composer) composerArg;
                ActivityTag activityTag3 = CashOutActivity.Companion;
                cashOutActivity.UnbindingPopupWindow(userInfo, composer7, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            case 7:
                // Mode 7 and the default branch share the same receiver type and differ only in
                // argument type and in the composable called.
                CashOutDetailsActivity cashOutDetailsActivity = (CashOutDetailsActivity) receiver;
                Function1 function1 = (Function1) argument;
                Composer composer8 = (Composer) composerArg;
                ActivityTag activityTag4 = CashOutDetailsActivity.Companion;
                cashOutDetailsActivity.TitleContainer(function1, composer8, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            default:
                // Reached for mode 8 and for any other value not listed above.
                CashOutDetailsActivity cashOutDetailsActivity2 = (CashOutDetailsActivity) receiver;
                CashOutDetailsListBean cashOutDetailsListBean = (CashOutDetailsListBean) argument;
                Composer composer9 = (Composer) composerArg;
                ActivityTag activityTag5 = CashOutDetailsActivity.Companion;
                cashOutDetailsActivity2.DetailsItem(cashOutDetailsListBean, composer9, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
        }
    }
}
