package com.ht.hantang.welfare

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.ht.hantang.testing.BackendRule
import com.ht.hantang.testing.ResetUiDispatcherRule
import com.ht.hantang.view.cashout.CashOutActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.rules.TestWatcher
import org.junit.runner.Description
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import org.robolectric.shadows.ShadowToast

/** A user with 1,500 coins (1.5 yuan) and a bound Alipay account picks a tier and taps 立即提现. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class CashOutTest {
    private val backend = BackendRule()
    private val compose = createAndroidComposeRule<CashOutActivity>()
    private lateinit var token: String

    @get:Rule
    val rules: TestRule = RuleChain.outerRule(ResetUiDispatcherRule()).around(backend).around(object : TestWatcher() {
        override fun starting(description: Description) {
            token = backend.signIn("13800000001", 1500, alipay = true)
        }
    }).around(compose)

    @Test
    fun aTierBelowTheBalanceIsPaidOut() {
        withdraw("1.0")
        assertEquals("提现成功，请注意查收", answer())
        assertEquals(500, backend.server.coins(token))
    }

    /** The screen has no balance check of its own: the server refuses, its message (余额不足…) is shown, nothing is taken. */
    @Test
    fun aTierAboveTheBalanceIsRefusedByTheServer() {
        withdraw("5.0")
        assertTrue(answer().startsWith("余额不足"))
        assertEquals(1500, backend.server.coins(token))
    }

    /** The toast the server's answer brings; it comes through the main looper (Retrofit), which waitUntil does not run. */
    private fun answer(): String {
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    private fun withdraw(price: String) {
        compose.waitUntil(10_000) { compose.onAllNodesWithText(price).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(price).performClick()
        compose.onNodeWithText("立即提现").performClick()
    }
}
