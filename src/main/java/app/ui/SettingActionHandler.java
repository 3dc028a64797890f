/*
 * One Function0 type serves many settings actions, picked by actionId. 0 closes the activity. 1
 * and 8 check for a stored user token and open either LoginActivity or a signed-in screen. 2, 3,
 * 5, 6 and 7 open WebActivity with a fixed URL and a title from a string resource. 4 opens
 * PrivacyManagerActivity. 9 and every other id open SettingCommonActivity with different titles.
 * Every branch returns Unit.INSTANCE, so the handler is used only for its side effect;
 * SettingIconImage builds it with id 0.
 */
package app.ui;

import android.content.SharedPreferences;

import app.compose.ComposeHelpers;
import app.text.StringUtils;

import com.ht.hantang.AppConstants;
import com.ht.hantang.view.AccountAndSafeActivity;
import com.ht.hantang.view.LoginActivity;
import com.ht.hantang.view.PrivacyManagerActivity;
import com.ht.hantang.view.SettingActivity;
import com.ht.hantang.view.SettingCommonActivity;
import com.ht.hantang.view.WebActivity;
import com.ht.hantang.view.welvomex.WelvoMexActivity;
import com.welderex.playlet.common.base.BaseApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingActionHandler implements Function0 {
    /**
     * Any value outside 0 to 9, including negative ones, falls to the default branch instead of
     * failing.
     */
    public final int actionId;
    /**
     * Serves as the context that starts every new screen and resolves each title string.
     */
    public final SettingActivity activity;

    public SettingActionHandler(SettingActivity activity, int i) {
        this.actionId = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        SettingActivity activity = this.activity;
        switch (this.actionId) {
            case 0:
                activity.finish();
                return unit;
            case 1:
                {
                    // The token is read fresh on each invoke, so a login or logout that happened
                    // after this handler was created is taken into account.
                    SharedPreferences preferences = ComposeHelpers.getSharedPreferences(BaseApplication.Companion, "config_sp_name", 0);
                    String token;
                    if (preferences != null) {
                        token = preferences.getString("user_token", "");
                    } else {
                        // A null preferences object is handled the same way as a missing token.
                        token = null;
                    }
                    // Without a stored token the user has to log in first
                    if (token == null || StringUtils.isBlank(token)) {
                        LoginActivity.Companion.start(activity);
                    } else {
                        AccountAndSafeActivity.Companion.start(activity);
                    }
                    return unit;
                }
            case 2:
                {
                    WebActivity.Companion launcher = WebActivity.Companion;
                    // The title string is resolved when the action runs, not when the handler is
                    // built.
                    String title = activity.getString(2131755509);
                    launcher.startWeb(activity, AppConstants.userAgreementUrl, title);
                    return unit;
                }
            case 3:
                {
                    WebActivity.Companion launcher = WebActivity.Companion;
                    String title = activity.getString(2131755296);
                    launcher.startWeb(activity, AppConstants.privacyPolicyUrl, title);
                    return unit;
                }
            case 4:
                PrivacyManagerActivity.Companion.start(0, activity);
                return unit;
            case 5:
                {
                    WebActivity.Companion launcher = WebActivity.Companion;
                    String title = activity.getString(2131755285);
                    launcher.startWeb(activity, AppConstants.thirdInfoUrl, title);
                    return unit;
                }
            case 6:
                {
                    WebActivity.Companion launcher = WebActivity.Companion;
                    String title = activity.getString(2131755059);
                    launcher.startWeb(activity, AppConstants.thirdSdkUrl, title);
                    return unit;
                }
            case 7:
                {
                    WebActivity.Companion launcher = WebActivity.Companion;
                    String title = activity.getString(2131755297);
                    launcher.startWeb(activity, AppConstants.permissionUrl, title);
                    return unit;
                }
            case 8:
                {
                    // Same token lookup as case 1, but a present token leads to WelvoMexActivity
                    // instead of AccountAndSafeActivity.
                    SharedPreferences preferences = ComposeHelpers.getSharedPreferences(BaseApplication.Companion, "config_sp_name", 0);
                    String token;
                    if (preferences != null) {
                        token = preferences.getString("user_token", "");
                    } else {
                        token = null;
                    }
                    // Without a stored token the user has to log in first
                    if (token == null || StringUtils.isBlank(token)) {
                        LoginActivity.Companion.start(activity);
                    } else {
                        WelvoMexActivity.Companion.start(activity);
                    }
                    return unit;
                }
            case 9:
                {
                    int stable = SettingCommonActivity.$stable;
                    String title = activity.getString(2131755063);
                    // Case 9 and the default branch open the same activity and differ only in the
                    // title resource.
                    SettingCommonActivity.Companion.startSettingCommon(activity, title);
                    return unit;
                }
            default:
                {
                    int stable = SettingCommonActivity.$stable;
                    String title = activity.getString(2131755035);
                    SettingCommonActivity.Companion.startSettingCommon(activity, title);
                    return unit;
                }
        }
    }
}
