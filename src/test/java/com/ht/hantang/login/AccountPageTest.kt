/*
 * Logs a user in on the BackendRule server and stores the token before AccountAndSafeActivity
 * launches. It then waits for the page to show that user's phone number with its middle four
 * digits masked, along with the account deletion entry.
 */
package com.ht.hantang.login

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import app.compose.ComposeHelpers
import com.ht.hantang.testing.BackendRule
import com.ht.hantang.testing.ResetUiDispatcherRule
import com.ht.hantang.view.AccountAndSafeActivity
import com.welderex.playlet.common.base.BaseApplication
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.rules.TestWatcher
import org.junit.runner.Description
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The account page loads the user from /manager/my/detail and shows the phone number masked. */
@RunWith(RobolectricTestRunner::class)
class AccountPageTest {
    /**
     * Kept as plain fields and chained below, so the order is fixed: dispatcher reset, backend,
     * token seeding, then the Compose rule that launches the activity.
     */
    private val backend = BackendRule()
    private val compose = createAndroidComposeRule<AccountAndSafeActivity>()

    @get:Rule
    val rules: TestRule = RuleChain.outerRule(ResetUiDispatcherRule()).around(backend).around(object : TestWatcher() {
        override fun starting(description: Description) {
            // commit writes at once, so the token is stored before the activity launches.
            ComposeHelpers.getSharedPreferences(BaseApplication, "config_sp_name", 0).edit()
                .putString("user_token", backend.server.login("13812345678")).commit()
        }
    }).around(compose)

    @Test
    fun showsTheMaskedPhone() {
        // 13812345678 is shown as 1381****5678, keeping the first four and last four digits.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("1381****5678").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("1381****5678").assertExists()
        compose.onNodeWithText("注销账号").assertExists()
    }
}
