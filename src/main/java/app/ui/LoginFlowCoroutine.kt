/*
 * Collects user status updates until cancelled. LOGIN_SUCCESS finishes the activity, and
 * USER_ERROR calls accelerateLoginPage with a fresh AliLoginListener.
 */
package app.ui

import com.ht.hantang.view.LoginActivity
import com.ht.hantang.viewmodel.UserViewModel
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper

suspend fun loginFlow(activity: LoginActivity, authHelper: PhoneNumberAuthHelper) {
    activity.userViewModel.value.userFlow.flow.collect {
        when (it) {
            UserViewModel.Status.LOGIN_SUCCESS -> activity.finish()
            UserViewModel.Status.USER_ERROR -> authHelper.accelerateLoginPage(5000, AliLoginListener(activity, authHelper))
            else -> {}
        }
    }
}
