package com.ht.hantang.vip

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.ht.hantang.testing.BackendRule
import com.ht.hantang.testing.ResetUiDispatcherRule
import com.ht.hantang.view.MyMembersActivity
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J23: the members page lists the backend's VIP plans; a tap selects a plan and the pay button follows it. */
@RunWith(RobolectricTestRunner::class)
class MembersPageTest {
    private val compose = createAndroidComposeRule<MyMembersActivity>()

    @get:Rule
    val rules: TestRule = RuleChain.outerRule(ResetUiDispatcherRule()).around(BackendRule()).around(compose)

    @Test
    fun listsThePlansAndMarksTheSelectedOne() {
        compose.waitUntil(10_000) { compose.onAllNodesWithText("365天VIP").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("3天VIP").assertExists()
        compose.onNodeWithText("立即支付 ¥ 9.9").assertExists()

        compose.onNodeWithText("30天VIP").performClick()
        compose.onNodeWithText("立即支付 ¥ 29.9").assertExists()
    }
}
