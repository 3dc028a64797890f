/*
 * Runs one small action against a MainViewModel, chosen by mode. Modes 0 to 3 return Unit after
 * opening login, switching the loading state on or off, or checking the version. Any other mode
 * returns the current tab index as an Integer.
 */
package app.ui.main;

import com.ht.hantang.view.LoginActivity;
import com.ht.hantang.viewmodel.MainViewModel;
import com.welderex.playlet.common.base.BaseViewModel;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import app.playback.EpisodeTracker;

import app.util.AppInfo;

public final class MainViewModelAction implements Function0 {

    public final int mode;
    public final MainViewModel viewModel;


    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                EpisodeTracker.trackClickEvent("loginMine", "");
                // Logs the click first, then sets the toast live data to a pair holding the login
                // activity class and a null second part.
                viewModel.getToastLiveData().setValue(new Pair(LoginActivity.class, null));
                return unit;
            case 1:
                viewModel.getLoadingState().setValue(Boolean.TRUE);
                return unit;
            case 2:
                viewModel.getLoadingState().setValue(Boolean.FALSE);
                return unit;
            case 3:
                String versionName = AppInfo.getAppVersionName();
                MainViewModel mainViewModel = viewModel;
                mainViewModel.checkVersion(true);
                return unit;
        }
        // Requires the tab flow to hold a Number, and returns its int value.
        return ((Number) viewModel.getTabFlow().getValue()).intValue();
    }


    public MainViewModelAction(MainViewModel mainViewModel, int mode) {
        this.mode = mode;
        viewModel = mainViewModel;
    }
}
