/*
 * Drives the SMS login through two pages. The Compose rule launches BindingPhoneActivity, and the
 * tests launch InputVerCodeActivity from the intent the phone page starts. requestCode ticks the
 * agreement, types the number and asks for a code; enterCode types a code digit by digit. The
 * BackendRule server issues the code, and lastSmsCode reads it back, either to log in or to pick a
 * code that is sure to be wrong. Success is judged by the stored token and the page's result code.
 */
package com.ht.hantang.login

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import app.compose.ComposeHelpers
import com.ht.hantang.testing.BackendRule
import com.ht.hantang.testing.ResetUiDispatcherRule
import com.ht.hantang.view.BindingPhoneActivity
import com.ht.hantang.view.InputVerCodeActivity
import com.welderex.playlet.common.base.BaseApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Phone number → code from /auth/sms/login/code → the code page → /auth/sms/login. */
@RunWith(RobolectricTestRunner::class)
class SmsLoginTest {
    private val backend = BackendRule()
    private val compose = createAndroidComposeRule<BindingPhoneActivity>()

    @get:Rule
    val rules: TestRule = RuleChain.outerRule(ResetUiDispatcherRule()).around(backend).around(compose)

    /**
     * A getter, so each read fetches the preferences anew.
     */
    private val prefs get() = ComposeHelpers.getSharedPreferences(BaseApplication, "config_sp_name", 0)

    /**
     * Unlike a silent poll, this throws once 400 passes (about 10 s) end without success.
     */
    private fun waitFor(what: () -> Boolean) {
        for (i in 0 until 400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (what()) return
            Thread.sleep(25)
        }
        throw AssertionError("not reached")
    }

    /** Types the phone on the binding page, agrees and asks for a code; returns the code page's intent. */
    private fun requestCode(phone: String): Intent {
        compose.onNodeWithContentDescription("login_protocol").performClick()
        // onNode needs exactly one matching node, which holds while only the phone page's field
        // exists.
        compose.onNode(hasSetTextAction()).performTextInput(phone)
        compose.onNodeWithText("获取验证码").performClick()
        var next: Intent? = null
        // also captures the intent as a side effect, so the loop stops at the first started
        // activity.
        waitFor { shadowOf(compose.activity).nextStartedActivity?.also { next = it } != null }
        assertEquals(InputVerCodeActivity::class.java.name, next!!.component!!.className)
        assertEquals(phone, next!!.getStringExtra("mobile"))
        return next!!
    }

    /** Types the code into the code page's four cells (the last text fields; the phone page's is first). */
    private fun enterCode(code: String) {
        // Five fields means the code page's four cells have joined the phone page's one; index 0
        // is the phone field, so digits go to indices 1 to 4.
        waitFor { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size == 5 }
        code.forEachIndexed { i, digit -> compose.onAllNodes(hasSetTextAction())[i + 1].performTextInput("$digit") }
    }

    @Test
    fun theIssuedCodeLogsInAndStoresTheToken() {
        val intent = requestCode("13811112222")
        // Launched for a result so that the test can read the code the page finishes with.
        ActivityScenario.launchActivityForResult<InputVerCodeActivity>(intent).use { scenario ->
            enterCode(backend.server.lastSmsCode("13811112222"))
            // The token is stored asynchronously; blank means not yet logged in.
            waitFor { !prefs.getString("user_token", "").isNullOrBlank() }
            assertNotNull(backend.server.user(prefs.getString("user_token", "")!!))
            assertEquals("13811112222", backend.server.user(prefs.getString("user_token", "")!!)!!.get("mobile").asString)
            // 801 is the result code the login pages finish with on success, as in the one-click
            // test.
            assertEquals(801, scenario.result.resultCode)
        }
    }

    @Test
    fun aWrongCodeIsRefusedWithTheServersMessage() {
        val intent = requestCode("13811113333")
        // Picks whichever of 0000 and 1111 differs from the issued code, so the entered code is
        // surely wrong.
        val wrong = if (backend.server.lastSmsCode("13811113333") == "0000") "1111" else "0000"
        ActivityScenario.launch<InputVerCodeActivity>(intent).use { scenario ->
            enterCode(wrong)
            // The expected toast is the server's message for a wrong code.
            waitFor { ShadowToast.getTextOfLatestToast() == "验证码错误" }
            assertEquals("", prefs.getString("user_token", ""))
            // A refused code leaves the code page open for another try.
            scenario.onActivity { assertTrue(!it.isFinishing) }
        }
    }

    @Test
    fun anEmptyPhoneIsRefusedByTheApp() {
        // Ticking the agreement first means a refusal can only come from the phone number check.
        compose.onNodeWithContentDescription("login_protocol").performClick()
        compose.onNodeWithText("获取验证码").performClick()
        compose.waitForIdle()
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast())
        // The refusal happens in the app, so no code request reaches the server.
        assertTrue(backend.server.requests().none { it.contains("/auth/sms/login/code") })
    }
}
