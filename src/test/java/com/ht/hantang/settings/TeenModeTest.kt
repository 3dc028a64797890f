/*
 * Walks the teen-mode screens against the backend rule's server. The set-password page passes the
 * four digits to the confirm page. A matching confirmation sets is_teen, records teenStatus
 * enabled on the server and opens the teen home. The close page accepts only that password. Every
 * test starts logged in with is_teen false, and the server's user record, looked up by token, is
 * checked for teenStatus enabled or disabled. Each page runs in its own scenario, so the intents a
 * page starts are inspected but not followed.
 */
package com.ht.hantang.settings

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.compose.ComposeHelpers
import com.ht.hantang.testing.BackendRule
import com.ht.hantang.testing.ResetUiDispatcherRule
import com.ht.hantang.view.welvomex.WelvoMexCloseActivity
import com.ht.hantang.view.welvomex.WelvoMexConfirmPwActivity
import com.ht.hantang.view.welvomex.WelvoMexDetailsActivity
import com.ht.hantang.view.welvomex.WelvoMexSetPwActivity
import com.welderex.playlet.common.base.BaseApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Set a password → confirm it → /teen/open and the teen home; close with the password. */
@RunWith(RobolectricTestRunner::class)
class TeenModeTest {
    private val backend = BackendRule()
    private val compose = createEmptyComposeRule()

    @get:Rule
    val rules: TestRule = RuleChain.outerRule(ResetUiDispatcherRule()).around(backend).around(compose)

    private val prefs get() = ComposeHelpers.getSharedPreferences(BaseApplication, "config_sp_name", 0)
    /**
     * Kept because the server's user record is looked up by this token rather than by phone.
     */
    private lateinit var token: String

    @Before
    fun logIn() {
        token = backend.server.login("13822223333")
        prefs.edit().putString("user_token", token).putBoolean("is_teen", false).commit()
    }

    /**
     * Up to 400 rounds of idling the main looper and sleeping 25 ms, about 10 s, then fails with
     * AssertionError.
     */
    private fun waitFor(what: () -> Boolean) {
        for (i in 0 until 400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (what()) return
            Thread.sleep(25)
        }
        throw AssertionError("not reached")
    }

    private fun type(code: String) {
        // The code entry has four fields; each digit goes into the field at its own index, so code
        // must be four characters long.
        waitFor { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size == 4 }
        code.forEachIndexed { i, d -> compose.onAllNodes(hasSetTextAction())[i].performTextInput("$d") }
        compose.waitForIdle()
    }

    /**
     * The confirm page compares its input with the first password passed in source_pw_key.
     */
    private fun confirmPage(first: String): Intent =
        Intent(ApplicationProvider.getApplicationContext(), WelvoMexConfirmPwActivity::class.java).putExtra("source_pw_key", first)

    private fun teen() = backend.server.user(token)!!.get("teenStatus").asString

    @Test
    fun aMatchingPairOpensTeenModeAndTheRightPasswordClosesIt() {
        ActivityScenario.launch(WelvoMexSetPwActivity::class.java).use { scenario ->
            type("1234")
            compose.onNodeWithText("确认").performClick()
            scenario.onActivity {
                val next = shadowOf(it).nextStartedActivity
                assertEquals(WelvoMexConfirmPwActivity::class.java.name, next.component!!.className)
                assertEquals("1234", next.getStringExtra("source_pw_key"))
            }
        }
        ActivityScenario.launch<WelvoMexConfirmPwActivity>(confirmPage("1234")).use { scenario ->
            type("1234")
            compose.onNodeWithText("开启青少年模式").performClick()
            // Waits for the local flag, then checks the server, so both sides are expected to
            // change.
            waitFor { prefs.getBoolean("is_teen", false) }
            assertEquals("enabled", teen())
            scenario.onActivity {
                assertEquals(WelvoMexDetailsActivity::class.java.name, shadowOf(it).nextStartedActivity.component!!.className)
            }
        }
        ActivityScenario.launch(WelvoMexCloseActivity::class.java).use { scenario ->
            type("9999")
            compose.onNodeWithText("确认").performClick()
            // A wrong code still reaches POST /teen/close; the refusal shows 密码错误 and is_teen
            // stays true.
            waitFor { backend.server.requests().any { it.startsWith("POST /teen/close") } }
            waitFor { ShadowToast.getTextOfLatestToast() == "密码错误" }
            assertTrue(prefs.getBoolean("is_teen", false))
        }
        ActivityScenario.launch(WelvoMexCloseActivity::class.java).use { scenario ->
            type("1234")
            compose.onNodeWithText("确认").performClick()
            // The default is true, so the wait ends only once is_teen has been written as false.
            waitFor { !prefs.getBoolean("is_teen", true) }
            assertEquals("disabled", teen())
            assertEquals("青少年模式已关闭", ShadowToast.getTextOfLatestToast())
        }
    }

    /** The teen home asks for children's dramas (category 5) only, whoever is logged in. */
    @Test
    fun theTeenHomeListsChildrensDramasOnly() {
        ActivityScenario.launch(WelvoMexDetailsActivity::class.java).use {
            waitFor { compose.onAllNodes(hasText("Drama 9")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Drama 10").assertExists()
            // An exact match, so Drama 10 and other titles that start with Drama 1 do not count as
            // Drama 1.
            assertTrue(compose.onAllNodes(hasText("Drama 1", substring = false)).fetchSemanticsNodes().isEmpty())
        }
    }

    @Test
    fun aMismatchedPairIsRefused() {
        ActivityScenario.launch<WelvoMexConfirmPwActivity>(confirmPage("1234")).use { scenario ->
            type("4321")
            compose.onNodeWithText("开启青少年模式").performClick()
            compose.waitForIdle()
            // A mismatch is refused on the page: no /teen/open request is sent, is_teen stays
            // false and teenStatus stays disabled.
            assertEquals("密码不一致", ShadowToast.getTextOfLatestToast())
            assertFalse(prefs.getBoolean("is_teen", false))
            assertTrue(backend.server.requests().none { it.startsWith("POST /teen/open") })
            assertEquals("disabled", teen())
        }
    }
}
