/*
 * Opens PlayDetailsActivity for drama 8 through its own start helper and checks that the locked
 * episode's dialog leads to the VIP sheet showing the backend's plans. waitForText matches
 * substrings and idles the main looper for 50 ms on each poll, so work posted to the looper keeps
 * running while the test waits.
 */
package com.ht.hantang.vip

import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.ht.hantang.testing.BackendRule
import com.ht.hantang.testing.ResetUiDispatcherRule
import com.ht.hantang.view.PlayDetailsActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A locked episode on the drama page offers VIP or an ad; "open VIP" shows the unlock sheet with the backend's plans. */
@RunWith(RobolectricTestRunner::class)
class LockedEpisodeTest {
    @get:Rule(order = 0) val reset = ResetUiDispatcherRule()
    @get:Rule(order = 1) val backend = BackendRule()
    @get:Rule(order = 2) val compose = createEmptyComposeRule()

    private fun waitForText(text: String) = compose.waitUntil(10_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun aLockedEpisodeShowsTheUnlockDialog() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // start only records the intent on the shadow application; launching that same intent
        // keeps whatever extras PlayDetailsActivity.start put in it.
        PlayDetailsActivity.start(app, 8) // drama 8: its one episode is locked
        ActivityScenario.launch<PlayDetailsActivity>(shadowOf(app).nextStartedActivity).use {
            waitForText("本片VIP会员专享内容")
            compose.onNodeWithText("开通会员 全场所有剧集免费看").performClick()
            // The match is on a substring, so any plan label that contains 30天 counts.
            waitForText("30天") // the backend's 30-day plan
        }
    }
}
