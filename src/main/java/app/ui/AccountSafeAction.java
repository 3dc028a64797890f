/*
 * Runs one of two account-and-safety screen actions, chosen by an integer kind fixed at
 * construction. Kind 0 opens the logout screen through LogoutActivity.defaultSpacing.show with the
 * stored activity. Any other kind finishes that activity. Both paths return Unit.
 */
package app.ui;

import android.app.Activity;

import app.common.ActivityTag;

import com.ht.hantang.view.AccountAndSafeActivity;
import com.ht.hantang.view.LogoutActivity;

import kotlin.jvm.functions.Function0;

public final class AccountSafeAction implements Function0 {
    public final int kind;
    public final AccountAndSafeActivity activity;

    public AccountSafeAction(AccountAndSafeActivity accountAndSafeActivity, int kind) {
        this.kind = kind;
        this.activity = accountAndSafeActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Activity activity = this.activity;
        // Only 0 opens the logout screen; any other value, for example 1, falls through to
        // finish().
        switch (this.kind) {
            case 0:
                ActivityTag activityTag = AccountAndSafeActivity.Companion;
                LogoutActivity.defaultSpacing.show(activity);
                return unit;
            default:
                activity.finish();
                return unit;
        }
    }
}
