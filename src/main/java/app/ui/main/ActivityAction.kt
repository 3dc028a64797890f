package app.ui.main

import android.app.Activity

/**
 * Click actions that act on a screen's activity, chosen by kind. Kinds 7 (BindingPhoneActivity's
 * back arrow), 8 (InputVerCodeActivity's back arrow) and 9 (LogoutActivity's back icon) close the
 * activity; kind 22 is WelvoMexSetPwActivity's back arrow.
 */
class ActivityAction(private val target: Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            7, 8, 9, 22 -> (target as Activity).finish()
        }
    }
}
