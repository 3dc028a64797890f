/*
 * Handles the request for a phone verification code. It logs a "getVerCode" click, then checks
 * that the number is 11 digits starting with 1 and stores it on the activity. When the boolean
 * argument is true it asks UserViewModel to send a login code; when it is false it sets state to
 * true. A number that fails the check only shows a toast.
 */
package app.ui;

import android.text.TextUtils;

import androidx.compose.runtime.MutableState;

import app.playback.EpisodeTracker;
import app.viewmodel.tasks.SendLoginCodeActionKt;
import com.ht.hantang.view.BindingPhoneActivity;
import com.ht.hantang.viewmodel.UserViewModel;
import com.welderex.playlet.common.base.BaseViewModel;
import com.welderex.playlet.common.ext.StringExtensionKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class PhoneVerCodeSubmit implements Function2 {
    public final BindingPhoneActivity activity;
    public final MutableState state;

    public PhoneVerCodeSubmit(BindingPhoneActivity activity, MutableState state) {
        this.activity = activity;
        this.state = state;
    }

    @Override
    public final Object invoke(Object object, Object o2) {
        boolean z = (Boolean) object;
        String it = (String)o2;
        // A null phone number throws NullPointerException here, before the click is logged.
        Intrinsics.checkNotNullParameter(it, "phoneNumber");
        EpisodeTracker.trackClickEvent("getVerCode", it);
        // The pattern must match the whole string, so "1" followed by exactly ten digits passes,
        // while ten or twelve digits, or a leading 2, fail.
        String s2 = "[1]\\d{10}";
        if (!TextUtils.isEmpty((CharSequence)it)) {
            boolean cond = it.matches(s2);
            if (cond) {
                BindingPhoneActivity activity= this.activity;
                // The number is stored before branching, so both paths see it.
                activity.phoneNumber.setValue(it);
                if (!z) {}else 
                {
                    UserViewModel userViewModel = activity.getUserViewModel();
                    userViewModel.getClass();
                    // The send path returns here and never sets state, so state becomes true only
                    // when the flag is false.
                    BaseViewModel.launch(userViewModel, userViewModel, (scope, c) -> SendLoginCodeActionKt.SendLoginCodeAction(userViewModel, it, c));return kotlin.Unit.INSTANCE;
                }
                this.state.setValue(true);
                return kotlin.Unit.INSTANCE;
            }
        }
        // Reached for both an empty number and one that fails the pattern.
        StringExtensionKt.showToast("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7");
        return kotlin.Unit.INSTANCE;
    }
}
