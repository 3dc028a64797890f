/*
 * Launches MyOrderActivity without a backend rule, since the page calls no endpoint, and checks
 * its title and its repeated order rows.
 */
package com.ht.hantang.vip

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import com.ht.hantang.testing.ResetUiDispatcherRule
import com.ht.hantang.view.MyOrderActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** My orders shows what its code holds, a list of the same order row (no endpoint). */
@RunWith(RobolectricTestRunner::class)
class OrdersPageTest {
    @get:Rule(order = 0) val reset = ResetUiDispatcherRule()
    @get:Rule(order = 1) val compose = createAndroidComposeRule<MyOrderActivity>()

    @Test
    fun showsTheOrderRows() {
        compose.onNodeWithText("我的订单").assertExists()
        // More than one node carrying the same card name shows that the list repeats its row.
        assertTrue(compose.onAllNodesWithText("VIP会员三天体验卡").fetchSemanticsNodes().size > 1)
        // Indexing with [0] throws if no 已完成 node exists, so this checks that there is at least
        // one.
        compose.onAllNodesWithText("已完成")[0].assertExists()
    }
}
