package app.ui.main

import android.app.Activity

/**
 * Click actions that act on a screen's activity, chosen by kind. Kinds 7 (BindingPhoneActivity's
 * back arrow), 8 (InputVerCodeActivity's back arrow), 9 (LogoutActivity's back icon), 15
 * (MyMembersActivity's back button) and 22 (WelvoMexSetPwActivity's back arrow) close the activity.
 */
class ActivityAction(private val target: Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            7, 8, 9, 15, 22 -> (target as Activity).finish()
        }
    }
}
