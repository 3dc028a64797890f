/*
 * Turns API error codes into user-facing reactions. Code 401 clears the stored user token in the
 * shared preferences file and shows a re-login toast, and code 9999 shows an update dialog over
 * the activity that ActivityStack reports as current. Any other code only has its stack trace
 * printed. Both reactions read and write global state: the preferences file, and ActivityStack's
 * current activity and dialog holder.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;

import app.activity2.ActivityStack;
import app.compose.ComposeHelpers;
import kotlin.text.StringsKt;
import app.update.UpdateDialog;

import com.welderex.playlet.common.base.BaseApplication;
import com.welderex.playlet.common.entity.AppUpdateBean;
import com.welderex.playlet.common.entity.ResponseBean;
import com.welderex.playlet.common.ext.StringExtensionKt;

import java.util.LinkedList;

import kotlin.jvm.internal.Intrinsics;

public final class ApiErrorHandler implements ErrorHandler {
    /**
     * The stack trace is printed for every code before the switch. The msg parameter is only
     * folded into the discarded message string and plays no part in the reaction.
     */
    @Override
    public void onError(int code, Throwable throwable, ResponseBean msg) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        throwable.printStackTrace();
        // The error message is built and null-checked but not logged.
        Intrinsics.checkNotNullParameter("otherError = code:" + code + ",throwable:" + throwable.getMessage() + "，msg:" + msg, "msg");
        switch (code) {
            case 401:
                // 未登录或登录过期
                BaseApplication.Companion companion = BaseApplication.Companion;
                // The token is read with an empty-string default, so a missing key is treated like
                // a blank token and skips both the clearing and the toast.
                SharedPreferences preferences = ComposeHelpers.getSharedPreferences(companion, "config_sp_name", 0);
                String originToken;
                if (preferences != null) {
                    originToken = preferences.getString("user_token", "");
                } else {
                    originToken = null;
                }
                // Only a non-blank token is cleared and reported. A second 401 after clearing
                // finds an empty token and stays silent, so the toast appears once per stored
                // login.
                if (originToken != null && !StringsKt.isBlank(originToken)) {
                    SharedPreferences tokenPreferences = ComposeHelpers.getSharedPreferences(companion, "config_sp_name", 0);
                    if (tokenPreferences != null) {
                        SharedPreferences.Editor editor = tokenPreferences.edit();
                        if (editor != null) {
                            // The key is overwritten with an empty string rather than removed.
                            // apply commits the change asynchronously.
                            SharedPreferences.Editor tokenEditor = editor.putString("user_token", "");
                            if (tokenEditor != null) {
                                tokenEditor.apply();
                            }
                        }
                    }
                    StringExtensionKt.showToast("未登录或登录过期，请重新登录。");
                }
                return;
            case 9999:
                // 有新版本更新
                LinkedList activities = ActivityStack.activities;
                // The update bean is built entirely from fixed values; only the title text is set,
                // and nothing from the failed response feeds the dialog.
                AppUpdateBean appUpdate = new AppUpdateBean(0, "", "",
                        false,
                        "发现新版本",
                        "", "", 0, "",
                        0, "", "",
                        "", "", 0L
                    );
                Activity activity = ActivityStack.currentActivity();
                // A finishing or destroyed activity cannot host a dialog, so the prompt is not
                // shown in that case.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    Dialog dialog = ActivityStack.dialogHolder;
                    // Avoids stacking prompts: if the held dialog is showing, nothing happens.
                    // Otherwise the existing holder, or a new dialog when none is held, is stored
                    // back and shown.
                    if (dialog == null || !dialog.isShowing()) {
                        UpdateDialog updateDialog = ActivityStack.dialogHolder;
                        if (updateDialog == null) {
                            updateDialog = new UpdateDialog(activity, appUpdate);
                        }
                        ActivityStack.dialogHolder = updateDialog;
                        updateDialog.show();
                    }
                }
                return;
        }
        return;
    }
}
