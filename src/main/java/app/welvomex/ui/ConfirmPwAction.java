/*
 * Click handler for the password confirmation screen, chosen by variant. Variant 0 opens the
 * details screen, stores is_teen as true in the config_sp_name preferences, and then finishes the
 * activities held by ActivityStack. Any other variant only finishes the confirmation activity.
 */
package app.welvomex.ui;

import android.app.Activity;
import android.content.SharedPreferences;

import app.activity2.ActivityStack;
import app.compose.ComposeHelpers;

import com.ht.hantang.view.welvomex.WelvoMexConfirmPwActivity;
import com.ht.hantang.view.welvomex.WelvoMexDetailsActivity;
import com.welderex.playlet.common.base.BaseApplication;

import kotlin.Unit;
import java.util.LinkedList;

import kotlin.jvm.functions.Function0;

public final class ConfirmPwAction implements Function0 {
    public final int variant;
    public final WelvoMexConfirmPwActivity activity;

    public ConfirmPwAction(WelvoMexConfirmPwActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Unit result = Unit.INSTANCE;
        int variant = this.variant;
        Activity activity = this.activity;
        switch (variant) {
            case 0:
                {
                    // The details screen is started first. The preference write comes next, and
                    // ActivityStack.finishAll runs last.
                    WelvoMexDetailsActivity.Companion.start(activity);
                    // This sets the flag that WelvoMexCloseAction clears. A missing preferences
                    // object or editor skips the write without error.
                    SharedPreferences preferences = ComposeHelpers.getSharedPreferences(BaseApplication.Companion, "config_sp_name", 0);
                    if (preferences != null) {
                        SharedPreferences.Editor editor = preferences.edit();
                        if (editor != null) {
                            SharedPreferences.Editor updated = editor.putBoolean("is_teen", true);
                            if (updated != null) {
                                // apply updates the in-memory preferences at once and writes to
                                // disk in the background. Later reads in this process see true
                                // even before the disk write ends.
                                updated.apply();
                            }
                        }
                    }
                    LinkedList activities = ActivityStack.activities;
                    ActivityStack.finishAll();
                    return result;
                }
            default:
                activity.finish();
                return result;
        }
    }
}
