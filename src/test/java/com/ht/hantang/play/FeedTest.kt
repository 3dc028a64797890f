/*
 * Launches the real MainActivity and PlayDetailsActivity against the backend rule's server and
 * inspects players through AliPlayerFactory.created, reading each player's state, data source and
 * speed. That list is cleared at the start of each test, so players from earlier tests cannot
 * satisfy a check. The drama-page test opens the share sheet three times, for speed, clarity and a
 * share target. For speed and clarity it checks both the player and MyApplication's global values,
 * and it restores those globals at the end.
 */
package com.ht.hantang.play

import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.IPlayer
import com.ht.hantang.MyApplication
import com.ht.hantang.testing.BackendRule
import com.ht.hantang.testing.ResetUiDispatcherRule
import com.ht.hantang.view.MainActivity
import com.ht.hantang.view.PlayDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The main screen's feed, the drama page it opens, and the share/speed sheet. */
@RunWith(RobolectricTestRunner::class)
class FeedTest {
    @get:Rule(order = 0) val reset = ResetUiDispatcherRule()
    @get:Rule(order = 1) val backend = BackendRule()
    @get:Rule(order = 2) val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Each poll advances the main looper by 50 ms before checking, so delayed main-thread work can
     * finish within the 10 s limit.
     */
    private fun waitFor(check: () -> Boolean) = compose.waitUntil(10_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        check()
    }

    /**
     * substring = true, so text embedded in a longer label still matches.
     */
    private fun hasText(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun theFeedPreparesTheBackendsFirstDrama() {
        AliPlayerFactory.created.clear()
        ActivityScenario.launch(MainActivity::class.java).use {
            // The feed's first episode is prepared from the backend's URL (it starts once its TextureView has a surface).
            waitFor { hasText("Placeholder introduction of Drama 1.") && AliPlayerFactory.created.any { p -> p.state == IPlayer.prepared && p.dataSourceUri!!.contains("/media/video/1/") } }
            // The feed's data is expected to come from GET /episode/refresh on the backend rule's
            // server.
            assertTrue(backend.server.requests().any { it.startsWith("GET /episode/refresh") })
        }
    }

    @Test
    fun theDramaPageListsItsEpisodesSharesAndSetsSpeedAndClarity() {
        AliPlayerFactory.created.clear()
        // start only queues an intent on the application; the test pops that intent and launches
        // it through a scenario it controls.
        PlayDetailsActivity.start(app, 2)
        ActivityScenario.launch<PlayDetailsActivity>(shadowOf(app).nextStartedActivity).use {
            waitFor { hasText("选集") && AliPlayerFactory.created.any { p -> p.state == IPlayer.started } }
            assertTrue(backend.server.requests().any { it.startsWith("GET /episode/list") && it.contains("videoId=2") })
            // onFirst because more than one node can carry 分享; the same button opens the sheet for
            // each of the three steps.
            compose.onAllNodesWithText("分享").onFirst().performClick()
            waitFor { hasText("倍速") }
            compose.onNodeWithText("1.5x").performClick()
            // Both the player's speed and the app-wide curGlobalSpeed must read 1.5.
            waitFor { AliPlayerFactory.created.any { p -> p.speed == 1.5f } && MyApplication.curGlobalSpeed.floatValue == 1.5f }
            compose.onAllNodesWithText("分享").onFirst().performClick()
            waitFor { hasText("480P") }
            compose.onNodeWithText("480P").performClick()
            // Choosing 480P is expected to set curGlobalClarity to 0 and to give a player a data
            // source whose URL contains 480P.
            waitFor { MyApplication.curGlobalClarity.intValue == 0 && AliPlayerFactory.created.any { p -> p.dataSourceUri!!.contains("480P") } }
            compose.onAllNodesWithText("分享").onFirst().performClick()
            waitFor { hasText("微信") }
            compose.onNodeWithText("微信").performClick()
            waitFor { backend.server.requests().any { it.startsWith("POST /app/video/share/save") } }
        }
        // These globals live on MyApplication and outlast the test, so they are put back to speed
        // 1 and clarity 2 for later tests.
        MyApplication.curGlobalSpeed.floatValue = 1f
        MyApplication.curGlobalClarity.intValue = 2
    }
}
