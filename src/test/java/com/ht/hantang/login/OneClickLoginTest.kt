/*
 * Starts LoginActivity with a PhoneNumberAuthHelper whose carrier the test can set. With a
 * carrier, the activity must get a pns- token, post it to /auth/pns/login, store the user token
 * that comes back and finish with result 801. Without a carrier, it must start
 * BindingPhoneActivity for a result, finish with 801 when that returns 801, and also finish when
 * it is cancelled.
 */
package com.ht.hantang.login

import android.app.Activity
import android.os.Looper
import app.compose.ComposeHelpers
import com.ht.hantang.testing.BackendRule
import com.ht.hantang.view.BindingPhoneActivity
import com.ht.hantang.view.LoginActivity
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.welderex.playlet.common.base.BaseApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The number-auth token goes to /auth/pns/login; the user it brings is logged in. */
@RunWith(RobolectricTestRunner::class)
class OneClickLoginTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun oneClickLoginLogsIn() {
        val prefs = ComposeHelpers.getSharedPreferences(BaseApplication, "config_sp_name", 0)
        // Setting up the activity starts the one-click flow by itself; the test only waits for the
        // activity to finish.
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        for (i in 0 until 400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (activity.isFinishing) break
            Thread.sleep(25)
        }
        val token = prefs.getString("user_token", "")!!
        assertTrue(backend.server.requests().contains("POST /auth/pns/login"))
        // Only the first four characters are compared, so the rest of the server-made nickname may
        // vary.
        assertEquals("User", backend.server.user(token)!!.get("nickname").asString.take(4))
        assertEquals(801, shadowOf(activity).resultCode)
        // lastToken is the token the helper handed out, which must start with pns-.
        assertTrue(PhoneNumberAuthHelper.getInstance(activity, null).lastToken!!.startsWith("pns-"))
    }

    /** No carrier: the SMS pages open instead, and their login (801) ends the login page with 801 too. */
    @Test
    fun withoutACarrierTheSmsPagesLogInForIt() {
        // carrierName is shared state, so the finally block puts back CMCC for the other tests.
        PhoneNumberAuthHelper.carrierName = "unknown"
        try {
            val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
            // The SMS page is started for a result, so it shows up as
            // nextStartedActivityForResult.
            val next = shadowOf(activity).nextStartedActivityForResult
            assertEquals(BindingPhoneActivity::class.java.name, next.intent.component!!.className)
            // Returns 801 to the login page, as the SMS pages do after a login.
            shadowOf(activity).receiveResult(next.intent, 801, null)
            assertTrue(activity.isFinishing)
            assertEquals(801, shadowOf(activity).resultCode)
            // Backing out of the SMS pages leaves no empty login page behind.
            val other = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
            // A cancelled result from the SMS pages must still finish the login page.
            shadowOf(other).receiveResult(shadowOf(other).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
            assertTrue(other.isFinishing)
        } finally {
            PhoneNumberAuthHelper.carrierName = "CMCC"
        }
    }
}
