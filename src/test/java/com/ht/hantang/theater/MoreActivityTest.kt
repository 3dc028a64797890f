/*
 * Starts MoreActivity with category and dream-tag extras and checks that it lists that group from
 * the backend rule's server. The RuleChain fixes the order: the dispatcher reset is outermost,
 * then the backend, then the compose rule. The backend is kept in a field so the test can read its
 * recorded requests.
 */
package com.ht.hantang.theater

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.ht.hantang.testing.BackendRule
import com.ht.hantang.testing.ResetUiDispatcherRule
import com.ht.hantang.view.MoreActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** MoreActivity shows the whole 中国梦 group it was started for, from /app/square/video/search/category/list. */
@RunWith(RobolectricTestRunner::class)
class MoreActivityTest {
    private val backend = BackendRule()
    private val compose = createEmptyComposeRule()

    @get:Rule
    val rules: TestRule = RuleChain.outerRule(ResetUiDispatcherRule()).around(backend).around(compose)

    @Test
    fun showsTheGroupItWasStartedFor() {
        // Both extras are strings, category "6" and tag "奋斗者", and they are expected to reach the
        // server as query parameters.
        val intent = Intent(ApplicationProvider.getApplicationContext(), MoreActivity::class.java)
            .putExtra("more_category_key", "6").putExtra("more_dreamTagCategory_key", "奋斗者")
        ActivityScenario.launch<MoreActivity>(intent).use {
            // Drama 13 showing marks the group's list as loaded; only after that are the other
            // nodes checked.
            compose.waitUntil(10_000) { compose.onAllNodesWithText("Drama 13").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("奋斗者").assertExists()
            compose.onNodeWithText("Drama 11").assertExists()
            // Drama 12 must be absent, which shows the screen lists only what came back for this
            // group.
            compose.onNodeWithText("Drama 12").assertDoesNotExist()
            // The recorded request line must start with the list path and carry category=6 and the
            // percent-encoded dreamTagCategory value.
            assertTrue(backend.server.requests().any {
                it.startsWith("GET /app/square/video/search/category/list") && it.contains("category=6") && it.contains("dreamTagCategory=%E5%A5%8B%E6%96%97%E8%80%85")
            })
        }
    }
}
