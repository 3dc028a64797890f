/*
 * Opens AIVideoDetailsActivity through its static start method, launches the intent that start
 * recorded, and waits until the activity's AliPlayerStandIn reaches the started state. It then
 * checks four things: episode info for video 7 was requested, exactly one episode came back, the
 * player's source is that episode's last play URL, and its number is on screen.
 */
package com.ht.hantang.interactive

import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.assertIsDisplayed
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.aliyun.player.AliPlayerStandIn
import com.aliyun.player.IPlayer
import com.ht.hantang.testing.BackendRule
import com.ht.hantang.testing.ResetUiDispatcherRule
import com.ht.hantang.view.AIVideoDetailsActivity
import com.welderex.playlet.common.entity.EpisodeBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The AI video page, opened by its starter, plays its video through the player stand-in and lists its episode. */
@RunWith(RobolectricTestRunner::class)
class AIVideoDetailsTest {
    /**
     * Lower order runs outside. The dispatcher reset wraps the backend, and the backend wraps the
     * Compose rule, so the server is up before any screen starts.
     */
    @get:Rule(order = 0) val reset = ResetUiDispatcherRule()
    @get:Rule(order = 1) val backend = BackendRule()
    @get:Rule(order = 2) val compose = createEmptyComposeRule()

    @Test
    fun playsTheVideoAndListsItsEpisodes() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AIVideoDetailsActivity.start(7, app)
        // start only records the intent on the shadow application; the scenario is what really
        // launches it.
        ActivityScenario.launch<AIVideoDetailsActivity>(shadowOf(app).nextStartedActivity).use { scenario ->
            var player: AliPlayerStandIn? = null
            var episodes = emptyList<EpisodeBean>()
            // Each poll advances the main looper by 50 ms and copies the player and the episode
            // list out of the activity, for at most 10 s.
            compose.waitUntil(10_000) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                scenario.onActivity { player = it.player as AliPlayerStandIn; episodes = it.playViewModel.episodeList.map { e -> e as EpisodeBean } }
                player!!.state == IPlayer.started
            }
            assertTrue(backend.server.requests().any { it.startsWith("GET /episode/info?videoId=7") })
            assertEquals(listOf(1), episodes.map { it.episodeNo })
            // The last entry of playUrlList is the one handed to the player.
            assertEquals(episodes[0].playUrlList.last().playUrl, player!!.dataSourceUri)
            compose.onNodeWithText("1").assertIsDisplayed()
        }
    }
}
