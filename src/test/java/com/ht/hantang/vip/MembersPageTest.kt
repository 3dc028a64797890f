/*
 * Runs MyMembersActivity on a 360×800 dp screen against the backend rule's server. It checks plan
 * listing, plan selection, and that the pay path ends without any payment.
 * createAndroidComposeRule launches the activity itself, so the RuleChain places the backend
 * before it: the server and its base URL property already exist when the page asks for plans. The
 * second test also builds the play service through NetworkModule and calls it directly to read an
 * episode's lock state from the same server.
 */
package com.ht.hantang.vip

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import com.ht.hantang.testing.BackendRule
import com.ht.hantang.testing.ResetUiDispatcherRule
import com.ht.hantang.view.MyMembersActivity
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.welderex.playlet.network.NetworkResponse
import com.welderex.playlet.network.module.NetworkModule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The members page lists the backend's VIP plans; a tap selects a plan and the pay button follows it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class MembersPageTest {
    private val backend = BackendRule()
    private val compose = createAndroidComposeRule<MyMembersActivity>()

    @get:Rule
    val rules: TestRule = RuleChain.outerRule(ResetUiDispatcherRule()).around(backend).around(compose)

    @Test
    fun listsThePlansAndMarksTheSelectedOne() {
        // 365天VIP showing is taken as the sign that the plan list has arrived.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("365天VIP").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("3天VIP").assertExists()
        // Before any tap, the pay button shows ¥ 9.9.
        compose.onNodeWithText("立即支付 ¥ 9.9").assertExists()

        compose.onNodeWithText("30天VIP").performClick()
        // Tapping 30天VIP changes the button to ¥ 29.9, so the button follows the selection.
        compose.onNodeWithText("立即支付 ¥ 29.9").assertExists()
    }

    /** After the protocol, the pay sheet takes the chosen method; no payment is made, the episode stays locked. */
    @Test
    fun payingEndsUnpaidAndTheEpisodeStaysLocked() {
        compose.waitUntil(10_000) { compose.onAllNodesWithText("立即支付 ¥ 9.9").fetchSemanticsNodes().isNotEmpty() }
        // Ticks the protocol control, found by its content description, before the pay button is
        // tapped.
        compose.onNodeWithContentDescription("login_protocol").performClick()
        compose.onNodeWithText("立即支付 ¥ 9.9").performClick()
        compose.onNodeWithText("请选择支付方式").assertExists()
        compose.onNodeWithText("支付宝").performClick()
        // This is the second 立即支付, the one inside the sheet, pressed after 支付宝 is chosen.
        compose.onNodeWithText("立即支付").performClick()

        // After that press the sheet is still open, no success text appears, no WeChat request was
        // sent, and no request path containing pay or order reached the server.
        compose.onNodeWithText("请选择支付方式").assertExists()
        assertTrue(compose.onAllNodesWithText("支付成功").fetchSemanticsNodes().isEmpty())
        assertTrue(WXAPIFactory.sentRequests.isEmpty())
        assertTrue(backend.server.requests().none { "pay" in it || "order" in it })
        // Builds the service by hand from NetworkModule, which reads the base URL that the backend
        // rule set.
        val service = NetworkModule.providePlayService(NetworkModule.provideBaseRetrofit(NetworkModule.provideOkHttpClient()))
        // The cast makes any answer other than NetworkResponse.Success fail the test with a
        // ClassCastException.
        val episodes = runBlocking { service.getEpisodeList(1, 20, 1) } as NetworkResponse.Success
        // Episode 7 in the returned list must still have isLock true.
        assertEquals(true, episodes.data!!.body.first { it!!.episodeNo == 7 }!!.isLock)
    }
}
