/*
 * Tap handlers for the teen mode close screen, switching on variant. Variant 0 opens a web page at
 * pwdRetWelvoMexUrl. Variant 1 stores is_teen as false and returns to MainActivity. Any other
 * value, such as the 2 the container image uses, finishes the activity.
 */
package app.welvomex.ui;

import android.content.Intent;
import android.content.SharedPreferences;

import app.compose.ComposeHelpers;

import com.ht.hantang.AppConstants;
import com.ht.hantang.view.MainActivity;
import com.ht.hantang.view.WebActivity;
import com.ht.hantang.view.welvomex.WelvoMexCloseActivity;
import com.welderex.playlet.common.base.BaseApplication;
import com.welderex.playlet.common.ext.StringExtensionKt;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;


// Click handlers of the teen mode close screen, selected by variant.
public final class WelvoMexCloseAction implements Function0 {
    public final int variant;
    public final WelvoMexCloseActivity activity;

    public WelvoMexCloseAction(WelvoMexCloseActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Unit result = Unit.INSTANCE;
        int variant = this.variant;
        WelvoMexCloseActivity activity = this.activity;
        switch (variant) {
            case 0:
                {
                    WebActivity.Companion webCompanion = WebActivity.Companion;
                    String page = AppConstants.pwdRetWelvoMexUrl;
                    // The title comes from a string resource. A null result makes
                    // checkNotNullExpressionValue throw before the web screen opens.
                    String title = activity.getString(2131755074);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                    webCompanion.open(activity, page, title);
                    return result;
                }
            case 1:
                {
                    // This is the same null-guarded write as in ConfirmPwAction but stores false,
                    // reversing the flag that screen sets. A missing preferences object or editor
                    // skips the write silently.
                    SharedPreferences preferences = ComposeHelpers.getSharedPreferences(BaseApplication.Companion, "config_sp_name", 0);
                    if (preferences != null) {
                        SharedPreferences.Editor editor = preferences.edit();
                        if (editor != null) {
                            SharedPreferences.Editor updated = editor.putBoolean("is_teen", false);
                            if (updated != null) {
                                updated.apply();
                            }
                        }
                    }
                    StringExtensionKt.showToast("\u9752\u5c11\u5e74\u6a21\u5f0f\u5df2\u5173\u95ed");
                    // MainActivity starts after apply has already updated the in-memory
                    // preferences, so later reads of is_teen in this process see false. finish
                    // then removes this screen.
                    activity.startActivity(new Intent(activity, MainActivity.class));
                    activity.finish();
                    return result;
                }
            default:
                activity.finish();
                return result;
        }
    }
}
