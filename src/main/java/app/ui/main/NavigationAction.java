/*
 * Maps a mode number to one action on a stored Context, packaged as a Function0. Modes 0, 1, 2, 4,
 * 6 and 7 open screens. Mode 0 opens the history list only after a token check and sends the user
 * to login otherwise, while the others launch settings, ad, search or a settings page titled from
 * a string resource. Modes 3, 5 and any mode of 8 or more instead return a Boolean telling whether
 * the Context is an AIVideoDetailsActivity.
 */
package app.ui.main;

import app.compose.ComposeHelpers;
import app.text.StringUtils;
import app.ui.HistoryTab;
import app.common.ActivityTag;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.compose.runtime.MutableIntState;

import com.ht.hantang.view.AIVideoDetailsActivity;
import com.ht.hantang.view.AdActivity;
import com.ht.hantang.view.LoginActivity;
import com.ht.hantang.view.MineCommonListActivity;
import com.ht.hantang.view.SearchActivity;
import com.ht.hantang.view.SettingActivity;
import com.ht.hantang.view.SettingCommonActivity;
import com.welderex.playlet.common.base.BaseApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigationAction implements Function0 {
    public final int mode;
    /**
     * Serves both as the origin for every screen launch and as the object tested in the Boolean
     * modes.
     */
    public final Context context;

    public NavigationAction(Context context, int i) {
        this.mode = i;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        switch (this.mode) {
            case 0: {
                BaseApplication.Companion appCompanion = BaseApplication.Companion;
                boolean loggedIn = false;
                SharedPreferences spInstance$default = ComposeHelpers.getSharedPreferences(appCompanion, "config_sp_name", 0);
                // A missing preferences object gives null, which is treated the same as a blank
                // token.
                String str = spInstance$default != null ? spInstance$default.getString("user_token", "") : null;
                if (str == null || StringUtils.isBlank(str)) {
                    LoginActivity.Companion.start(context);
                } else {
                    loggedIn = true;
                }
                // Only continues when the user is logged in
                Boolean bool = !loggedIn ? Boolean.valueOf(loggedIn) : null;
                if (bool == null) {
                    int stable = MineCommonListActivity.$stable;
                    HistoryTab historyTab = HistoryTab.HISTORY;
                    // Unlike the view-model route in BannerClickHandler, this starts
                    // MineCommonListActivity directly, with the HISTORY tab in the
                    // MineCommonListType extra.
                    Intent intent = new Intent();
                    intent.setClass(context, MineCommonListActivity.class);
                    intent.putExtra("MineCommonListType", historyTab);
                    context.startActivity(intent);
                }
                return Unit.INSTANCE;
            }
            case 1:
                SettingActivity.Companion.start(context);
                return Unit.INSTANCE;
            case 2: {
                MutableIntState counterState = TimerKt.counterState;
                AdActivity.Companion.start(context);
                return Unit.INSTANCE;
            }
            case 3:
                // Returns a boxed Boolean rather than Unit, so callers of these modes must treat
                // the result as a Boolean.
                return context instanceof AIVideoDetailsActivity;
            case 4:
                SearchActivity.Companion.start(context);
                return Unit.INSTANCE;
            case 5:
                return context instanceof AIVideoDetailsActivity;
            case 6: {
                int stable = SettingCommonActivity.$stable;
                // The page title comes from a fixed string resource of this app and is passed to
                // SettingCommonActivity.open.
                String string = context.getString(2131755300);
                SettingCommonActivity.Companion.open(context, string);
                return Unit.INSTANCE;
            }
            case 7:
                AdActivity.Companion.start(context);
                return Unit.INSTANCE;
            case 8: {
                return context instanceof AIVideoDetailsActivity;
            }
            case 9: {
                return context instanceof AIVideoDetailsActivity;
            }
            case 10: {
                return context instanceof AIVideoDetailsActivity;
            }
            default:
                return context instanceof AIVideoDetailsActivity;
        }
    }
}
