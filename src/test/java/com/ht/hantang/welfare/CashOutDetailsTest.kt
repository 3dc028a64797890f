/*
 * Drives the cash-out details screen against a backend that a fresh user's fifteen 100-coin grants
 * and one Alipay cash-out have seeded before launch. It loads the coin log page by page by
 * scrolling, then switches to the cash tab. The rule chain fixes the order: the dispatcher reset
 * wraps the backend, the backend wraps the seeding watcher, and the compose rule runs innermost.
 * So the activity starts only after the records exist.
 */
package com.ht.hantang.welfare

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import com.ht.hantang.testing.BackendRule
import com.ht.hantang.testing.ResetUiDispatcherRule
import com.ht.hantang.view.cashout.CashOutDetailsActivity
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
import androidx.lifecycle.ViewModelProvider
import com.ht.hantang.viewmodel.CashOutViewModel

/** 16 coin records (15 grants and a cash-out) come in two pages of 10; the cash tab lists the cash-out. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class CashOutDetailsTest {
    private val backend = BackendRule()
    private val compose = createAndroidComposeRule<CashOutDetailsActivity>()

    @get:Rule
    val rules: TestRule = RuleChain.outerRule(ResetUiDispatcherRule()).around(backend).around(object : TestWatcher() {
        override fun starting(description: Description) {
            // Zero starting coins, so the balance is the 15 × 100 = 1,500 granted below. alipay =
            // true binds the account that the alipay withdrawal posted after the grants uses.
            val token = backend.signIn("13800000002", 0, alipay = true)
            for (i in 1..15) backend.server.grantCoins(token, 100, "奖励$i")
            backend.post(token, "withdrawal/cash/alipay/2", "{}")
        }
    }).around(compose)

    @Test
    fun bothLogsPageByPage() {
        // Seeing this text means the first page has been fetched and drawn.
        waitForText("提现扣除金币")
        // Index 9 is the last item of a first page of 10. Scrolling there is what should make the
        // list ask for the next page.
        compose.onAllNodes(list)[0].performScrollToIndex(9)
        val model = ViewModelProvider(compose.activity)[CashOutViewModel::class.java]
        // The page answer arrives through the main looper, which waitUntil does not run by itself,
        // so each poll idles it. A body of 16 means both pages are in the view model.
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); model.page.value?.body?.size == 16 }
        // Index 15 is the last of the 16 records; the test expects 奖励1 to be drawn once the list
        // reaches it.
        compose.onAllNodes(list)[0].performScrollToIndex(15)
        waitForText("奖励1")
        compose.onNodeWithText("现金明细").performClick()
        waitForText("支付宝提现")
    }

    /**
     * Matches only a vertically scrollable node that supports scroll-to-index; callers take the
     * first such node.
     */
    private val list = hasScrollToIndexAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)

    /**
     * Polls for up to 10 seconds. Unlike the wait in the test, it does not idle the main looper.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
}
