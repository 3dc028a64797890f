/*
 * Runs Hilt member injection for one of twenty-six activity classes once the activity's context
 * becomes available. Each instance pairs an activity with an index fixed at construction.
 * onContextAvailable uses that index to pick a switch branch, casts the activity to that branch's
 * Hilt_ base class and, only while the activity's injected flag is still false, sets the flag and
 * asks the activity's generated component to inject it. The injected flag on the activity is the
 * only state read or written, so a repeated callback for the same activity does nothing. The index
 * and the activity's class must agree, or the cast in the chosen branch throws.
 */
package app.ui;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

import com.ht.hantang.view.AIVideoDetailsActivity;
import com.ht.hantang.view.AIVideoDetailsActivity_GeneratedInjector;
import com.ht.hantang.view.AccountAndSafeActivity;
import com.ht.hantang.view.AccountAndSafeActivity_GeneratedInjector;
import com.ht.hantang.view.AdActivity;
import com.ht.hantang.view.AdActivity_GeneratedInjector;
import com.ht.hantang.view.BindingPhoneActivity;
import com.ht.hantang.view.BindingPhoneActivity_GeneratedInjector;
import com.ht.hantang.view.Hilt_AIVideoDetailsActivity;
import com.ht.hantang.view.Hilt_AccountAndSafeActivity;
import com.ht.hantang.view.Hilt_AdActivity;
import com.ht.hantang.view.Hilt_BindingPhoneActivity;
import com.ht.hantang.view.Hilt_InputVerCodeActivity;
import com.ht.hantang.view.Hilt_InteractiveDramaActivity;
import com.ht.hantang.view.Hilt_LoginActivity;
import com.ht.hantang.view.Hilt_LogoutActivity;
import com.ht.hantang.view.Hilt_MainActivity;
import com.ht.hantang.view.Hilt_MineCommonListActivity;
import com.ht.hantang.view.Hilt_MoreActivity;
import com.ht.hantang.view.Hilt_MyMembersActivity;
import com.ht.hantang.view.Hilt_MyOrderActivity;
import com.ht.hantang.view.Hilt_PlayDetailsActivity;
import com.ht.hantang.view.Hilt_SearchActivity;
import com.ht.hantang.view.Hilt_SettingActivity;
import com.ht.hantang.view.Hilt_SettingCommonActivity;
import com.ht.hantang.view.Hilt_WebActivity;
import com.ht.hantang.view.Hilt_WebComposeActivity;
import com.ht.hantang.view.InputVerCodeActivity;
import com.ht.hantang.view.InputVerCodeActivity_GeneratedInjector;
import com.ht.hantang.view.InteractiveDramaActivity;
import com.ht.hantang.view.InteractiveDramaActivity_GeneratedInjector;
import com.ht.hantang.view.LoginActivity;
import com.ht.hantang.view.LoginActivity_GeneratedInjector;
import com.ht.hantang.view.LogoutActivity;
import com.ht.hantang.view.LogoutActivity_GeneratedInjector;
import com.ht.hantang.view.MainActivity;
import com.ht.hantang.view.MainActivity_GeneratedInjector;
import com.ht.hantang.view.MineCommonListActivity;
import com.ht.hantang.view.MineCommonListActivity_GeneratedInjector;
import com.ht.hantang.view.MoreActivity;
import com.ht.hantang.view.MoreActivity_GeneratedInjector;
import com.ht.hantang.view.MyMembersActivity;
import com.ht.hantang.view.MyMembersActivity_GeneratedInjector;
import com.ht.hantang.view.MyOrderActivity;
import com.ht.hantang.view.MyOrderActivity_GeneratedInjector;
import com.ht.hantang.view.PlayDetailsActivity;
import com.ht.hantang.view.PlayDetailsActivity_GeneratedInjector;
import com.ht.hantang.view.SearchActivity;
import com.ht.hantang.view.SearchActivity_GeneratedInjector;
import com.ht.hantang.view.SettingActivity;
import com.ht.hantang.view.SettingActivity_GeneratedInjector;
import com.ht.hantang.view.SettingCommonActivity;
import com.ht.hantang.view.SettingCommonActivity_GeneratedInjector;
import com.ht.hantang.view.WebActivity;
import com.ht.hantang.view.WebActivity_GeneratedInjector;
import com.ht.hantang.view.WebComposeActivity;
import com.ht.hantang.view.WebComposeActivity_GeneratedInjector;
import com.ht.hantang.view.cashout.CashOutActivity;
import com.ht.hantang.view.cashout.CashOutActivity_GeneratedInjector;
import com.ht.hantang.view.cashout.CashOutDetailsActivity;
import com.ht.hantang.view.cashout.CashOutDetailsActivity_GeneratedInjector;
import com.ht.hantang.view.cashout.Hilt_CashOutActivity;
import com.ht.hantang.view.cashout.Hilt_CashOutDetailsActivity;
import com.ht.hantang.view.welvomex.Hilt_WelvoMexActivity;
import com.ht.hantang.view.welvomex.Hilt_WelvoMexCloseActivity;
import com.ht.hantang.view.welvomex.Hilt_WelvoMexConfirmPwActivity;
import com.ht.hantang.view.welvomex.Hilt_WelvoMexDetailsActivity;
import com.ht.hantang.view.welvomex.Hilt_WelvoMexSetPwActivity;
import com.ht.hantang.view.welvomex.WelvoMexActivity;
import com.ht.hantang.view.welvomex.WelvoMexActivity_GeneratedInjector;
import com.ht.hantang.view.welvomex.WelvoMexCloseActivity;
import com.ht.hantang.view.welvomex.WelvoMexCloseActivity_GeneratedInjector;
import com.ht.hantang.view.welvomex.WelvoMexConfirmPwActivity;
import com.ht.hantang.view.welvomex.WelvoMexConfirmPwActivity_GeneratedInjector;
import com.ht.hantang.view.welvomex.WelvoMexDetailsActivity;
import com.ht.hantang.view.welvomex.WelvoMexDetailsActivity_GeneratedInjector;
import com.ht.hantang.view.welvomex.WelvoMexSetPwActivity;
import com.ht.hantang.view.welvomex.WelvoMexSetPwActivity_GeneratedInjector;

import dagger.hilt.internal.UnsafeCasts;

/**
 * One class serves every listed activity: the stored index, not a separate listener type, decides
 * which activity type onContextAvailable expects and which inject method it calls.
 */
public final class ActivityInjector implements OnContextAvailableListener {
    /**
     * Values 0 to 24 each map to one activity class in switch order. Any other value, negative or
     * above 24, falls to the default branch and is treated as WelvoMexSetPwActivity. Reordering
     * the cases changes which index injects which class, so every index handed to the constructor
     * must follow this order.
     */
    public final int injectorIndex;
    /**
     * The activity to inject. Its runtime class must be the Hilt_ type of the branch that
     * injectorIndex selects; for example, index 8 expects a Hilt_MainActivity and index 20 a
     * Hilt_CashOutDetailsActivity.
     */
    public final ComponentActivity activity;

    /**
     * Stores both values without checking them against each other, so a mismatched pair is only
     * detected later, inside onContextAvailable, as a ClassCastException.
     */
    public ActivityInjector(ComponentActivity activity, int i) {
        this.injectorIndex = i;
        this.activity = activity;
    }

    /**
     * Every branch ends in a return, so no case falls through into the next. Each call has one of
     * three outcomes: one injection, nothing because the activity was already injected, or a
     * ClassCastException from the branch's cast.
     */
    @Override
    public final void onContextAvailable(Context it) {
        ComponentActivity componentActivity = this.activity;
        // Example: new ActivityInjector(activity, 13) reaches case 13 and requires a
        // Hilt_PlayDetailsActivity, while new ActivityInjector(activity, 19) reaches case 19 and
        // requires a Hilt_CashOutActivity.
        switch (this.injectorIndex) {
            case 0: {
                // A checked cast to the Hilt_ base makes its injected flag and
                // generatedComponent() reachable. An activity of any other class throws here,
                // before the flag or anything else is touched.
                Hilt_AIVideoDetailsActivity hiltActivity = (Hilt_AIVideoDetailsActivity) componentActivity;
                // This guard limits injection to at most once per activity object: a later
                // callback, or a second listener for the same activity, sees true and returns
                // without injecting.
                if (!hiltActivity.injected) {
                    // The flag is set before the inject call, so if injection throws, the flag
                    // stays true and a later callback does not try again. The next statement casts
                    // the component from generatedComponent() to
                    // AIVideoDetailsActivity_GeneratedInjector and passes the activity through
                    // UnsafeCasts.unsafeCast, an unchecked cast, to the concrete
                    // AIVideoDetailsActivity type that injectAIVideoDetailsActivity takes.
                    hiltActivity.injected = true;
                    ((AIVideoDetailsActivity_GeneratedInjector) hiltActivity.generatedComponent()).injectAIVideoDetailsActivity((AIVideoDetailsActivity) UnsafeCasts.unsafeCast(hiltActivity));
                    return;
                }
                // Reached when the flag was already true: the activity keeps the members injected
                // earlier and nothing is injected again.
                return;
            }
            // Cases 1 to 24 repeat case 0 step for step. Only the Hilt_ base, the
            // _GeneratedInjector interface and the inject method change, and all three carry the
            // same activity name as the case.
            case 1: {
                Hilt_AccountAndSafeActivity hiltActivity = (Hilt_AccountAndSafeActivity) componentActivity;
                if (!hiltActivity.injected) {
                    hiltActivity.injected = true;
                    ((AccountAndSafeActivity_GeneratedInjector) hiltActivity.generatedComponent()).injectAccountAndSafeActivity((AccountAndSafeActivity) UnsafeCasts.unsafeCast(hiltActivity));
                    return;
                }
                return;
            }
            case 2: {
                Hilt_AdActivity hiltActivity = (Hilt_AdActivity) componentActivity;
                if (!hiltActivity.injected) {
                    hiltActivity.injected = true;
                    ((AdActivity_GeneratedInjector) hiltActivity.generatedComponent()).injectAdActivity((AdActivity) UnsafeCasts.unsafeCast(hiltActivity));
                    return;
                }
                return;
            }
            case 3: {
                Hilt_BindingPhoneActivity hiltActivity = (Hilt_BindingPhoneActivity) componentActivity;
                if (!hiltActivity.injected) {
                    hiltActivity.injected = true;
                    ((BindingPhoneActivity_GeneratedInjector) hiltActivity.generatedComponent()).injectBindingPhoneActivity((BindingPhoneActivity) UnsafeCasts.unsafeCast(hiltActivity));
                    return;
                }
                return;
            }
            case 4: {
                Hilt_InputVerCodeActivity hiltActivity = (Hilt_InputVerCodeActivity) componentActivity;
                if (!hiltActivity.injected) {
                    hiltActivity.injected = true;
                    ((InputVerCodeActivity_GeneratedInjector) hiltActivity.generatedComponent()).injectInputVerCodeActivity((InputVerCodeActivity) UnsafeCasts.unsafeCast(hiltActivity));
                    return;
                }
                return;
            }
            case 5: {
                Hilt_InteractiveDramaActivity hiltActivity = (Hilt_InteractiveDramaActivity) componentActivity;
                if (!hiltActivity.injected) {
                    hiltActivity.injected = true;
                    ((InteractiveDramaActivity_GeneratedInjector) hiltActivity.generatedComponent()).injectInteractiveDramaActivity((InteractiveDramaActivity) UnsafeCasts.unsafeCast(hiltActivity));
                    return;
                }
                return;
            }
            case 6: {
                Hilt_LoginActivity hiltActivity = (Hilt_LoginActivity) componentActivity;
                if (!hiltActivity.injected) {
                    hiltActivity.injected = true;
                    ((LoginActivity_GeneratedInjector) hiltActivity.generatedComponent()).injectLoginActivity((LoginActivity) UnsafeCasts.unsafeCast(hiltActivity));
                    return;
                }
                return;
            }
            case 7: {
                Hilt_LogoutActivity hiltActivity = (Hilt_LogoutActivity) componentActivity;
                if (!hiltActivity.injected) {
                    hiltActivity.injected = true;
                    ((LogoutActivity_GeneratedInjector) hiltActivity.generatedComponent()).injectLogoutActivity((LogoutActivity) UnsafeCasts.unsafeCast(hiltActivity));
                    return;
                }
                return;
            }
            case 8: {
                Hilt_MainActivity hiltActivity = (Hilt_MainActivity) componentActivity;
                if (!hiltActivity.injected) {
                    hiltActivity.injected = true;
                    ((MainActivity_GeneratedInjector) hiltActivity.generatedComponent()).injectMainActivity((MainActivity) UnsafeCasts.unsafeCast(hiltActivity));
                    return;
                }
                return;
            }
            case 9: {
                Hilt_MineCommonListActivity hiltActivity = (Hilt_MineCommonListActivity) componentActivity;
                if (!hiltActivity.injected) {
                    hiltActivity.injected = true;
                    ((MineCommonListActivity_GeneratedInjector) hiltActivity.generatedComponent()).injectMineCommonListActivity((MineCommonListActivity) UnsafeCasts.unsafeCast(hiltActivity));
                    return;
                }
                return;
            }
            case 10: {
                Hilt_MoreActivity hiltActivity = (Hilt_MoreActivity) componentActivity;
                if (!hiltActivity.injected) {
                    hiltActivity.injected = true;
                    ((MoreActivity_GeneratedInjector) hiltActivity.generatedComponent()).injectMoreActivity((MoreActivity) UnsafeCasts.unsafeCast(hiltActivity));
                    return;
                }
                return;
            }
            case 11: {
                Hilt_MyMembersActivity hiltActivity = (Hilt_MyMembersActivity) componentActivity;
                if (!hiltActivity.injected) {
                    hiltActivity.injected = true;
                    ((MyMembersActivity_GeneratedInjector) hiltActivity.generatedComponent()).injectMyMembersActivity((MyMembersActivity) UnsafeCasts.unsafeCast(hiltActivity));
                    return;
                }
                return;
            }
            case 12: {
                Hilt_MyOrderActivity hiltActivity = (Hilt_MyOrderActivity) componentActivity;
                if (!hiltActivity.injected) {
                    hiltActivity.injected = true;
                    ((MyOrderActivity_GeneratedInjector) hiltActivity.generatedComponent()).injectMyOrderActivity((MyOrderActivity) UnsafeCasts.unsafeCast(hiltActivity));
                    return;
                }
                return;
            }
            case 13: {
                Hilt_PlayDetailsActivity hiltActivity = (Hilt_PlayDetailsActivity) componentActivity;
                if (!hiltActivity.injected) {
                    hiltActivity.injected = true;
                    ((PlayDetailsActivity_GeneratedInjector) hiltActivity.generatedComponent()).injectPlayDetailsActivity((PlayDetailsActivity) UnsafeCasts.unsafeCast(hiltActivity));
                    return;
                }
                return;
            }
            case 14: {
                Hilt_SearchActivity hiltActivity = (Hilt_SearchActivity) componentActivity;
                if (!hiltActivity.injected) {
                    hiltActivity.injected = true;
                    ((SearchActivity_GeneratedInjector) hiltActivity.generatedComponent()).injectSearchActivity((SearchActivity) UnsafeCasts.unsafeCast(hiltActivity));
                    return;
                }
                return;
            }
            case 15: {
                Hilt_SettingActivity hiltActivity = (Hilt_SettingActivity) componentActivity;
                if (!hiltActivity.injected) {
                    hiltActivity.injected = true;
                    ((SettingActivity_GeneratedInjector) hiltActivity.generatedComponent()).injectSettingActivity((SettingActivity) UnsafeCasts.unsafeCast(hiltActivity));
                    return;
                }
                return;
            }
            case 16: {
                Hilt_SettingCommonActivity hiltActivity = (Hilt_SettingCommonActivity) componentActivity;
                if (!hiltActivity.injected) {
                    hiltActivity.injected = true;
                    ((SettingCommonActivity_GeneratedInjector) hiltActivity.generatedComponent()).injectSettingCommonActivity((SettingCommonActivity) UnsafeCasts.unsafeCast(hiltActivity));
                    return;
                }
                return;
            }
            case 17: {
                Hilt_WebActivity hiltActivity = (Hilt_WebActivity) componentActivity;
                if (!hiltActivity.injected) {
                    hiltActivity.injected = true;
                    ((WebActivity_GeneratedInjector) hiltActivity.generatedComponent()).injectWebActivity((WebActivity) UnsafeCasts.unsafeCast(hiltActivity));
                    return;
                }
                return;
            }
            case 18: {
                Hilt_WebComposeActivity hiltActivity = (Hilt_WebComposeActivity) componentActivity;
                if (!hiltActivity.injected) {
                    hiltActivity.injected = true;
                    ((WebComposeActivity_GeneratedInjector) hiltActivity.generatedComponent()).injectWebComposeActivity((WebComposeActivity) UnsafeCasts.unsafeCast(hiltActivity));
                    return;
                }
                return;
            }
            // Cases 19 and 20 serve the two activities from the cashout package, with the same
            // cast, guard and inject steps as above.
            case 19: {
                Hilt_CashOutActivity hiltActivity = (Hilt_CashOutActivity) componentActivity;
                if (!hiltActivity.injected) {
                    hiltActivity.injected = true;
                    ((CashOutActivity_GeneratedInjector) hiltActivity.generatedComponent()).injectCashOutActivity((CashOutActivity) UnsafeCasts.unsafeCast(hiltActivity));
                    return;
                }
                return;
            }
            case 20: {
                Hilt_CashOutDetailsActivity hiltActivity = (Hilt_CashOutDetailsActivity) componentActivity;
                if (!hiltActivity.injected) {
                    hiltActivity.injected = true;
                    ((CashOutDetailsActivity_GeneratedInjector) hiltActivity.generatedComponent()).injectCashOutDetailsActivity((CashOutDetailsActivity) UnsafeCasts.unsafeCast(hiltActivity));
                    return;
                }
                return;
            }
            // Cases 21 to 24 and the default branch serve the five activities of the welvomex
            // package.
            case 21: {
                Hilt_WelvoMexActivity hiltActivity = (Hilt_WelvoMexActivity) componentActivity;
                if (!hiltActivity.injected) {
                    hiltActivity.injected = true;
                    ((WelvoMexActivity_GeneratedInjector) hiltActivity.generatedComponent()).injectWelvoMexActivity((WelvoMexActivity) UnsafeCasts.unsafeCast(hiltActivity));
                    return;
                }
                return;
            }
            case 22: {
                Hilt_WelvoMexCloseActivity hiltActivity = (Hilt_WelvoMexCloseActivity) componentActivity;
                if (!hiltActivity.injected) {
                    hiltActivity.injected = true;
                    ((WelvoMexCloseActivity_GeneratedInjector) hiltActivity.generatedComponent()).injectWelvoMexCloseActivity((WelvoMexCloseActivity) UnsafeCasts.unsafeCast(hiltActivity));
                    return;
                }
                return;
            }
            case 23: {
                Hilt_WelvoMexConfirmPwActivity hiltActivity = (Hilt_WelvoMexConfirmPwActivity) componentActivity;
                if (!hiltActivity.injected) {
                    hiltActivity.injected = true;
                    ((WelvoMexConfirmPwActivity_GeneratedInjector) hiltActivity.generatedComponent()).injectWelvoMexConfirmPwActivity((WelvoMexConfirmPwActivity) UnsafeCasts.unsafeCast(hiltActivity));
                    return;
                }
                return;
            }
            case 24: {
                Hilt_WelvoMexDetailsActivity hiltActivity = (Hilt_WelvoMexDetailsActivity) componentActivity;
                if (!hiltActivity.injected) {
                    hiltActivity.injected = true;
                    ((WelvoMexDetailsActivity_GeneratedInjector) hiltActivity.generatedComponent()).injectWelvoMexDetailsActivity((WelvoMexDetailsActivity) UnsafeCasts.unsafeCast(hiltActivity));
                    return;
                }
                return;
            }
            // Catches index 25 and every out-of-range value, including negatives. An activity that
            // is not a Hilt_WelvoMexSetPwActivity throws ClassCastException here.
            default: {
                Hilt_WelvoMexSetPwActivity hiltActivity = (Hilt_WelvoMexSetPwActivity) componentActivity;
                if (!hiltActivity.injected) {
                    hiltActivity.injected = true;
                    ((WelvoMexSetPwActivity_GeneratedInjector) hiltActivity.generatedComponent()).injectWelvoMexSetPwActivity((WelvoMexSetPwActivity) UnsafeCasts.unsafeCast(hiltActivity));
                    return;
                }
                return;
            }
        }
    }
}
