/*
 * Runs InteractiveDramaActivity end to end against the BackendRule server and AliPlayerStandIn. It
 * covers loading a drama's node tree and switching branches from the on-screen choices or from the
 * story line web page. It also checks where watch history is saved when logged in or out. launch
 * shortens the player's default clip length, and the @After hook restores it. until advances the
 * looper and waits for Compose on each pass. source reads the player's URL, which the tests match
 * by its /media/video/<video>/<episode>- part.
 */
package com.ht.hantang.interactive

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.compose.ComposeHelpers
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.AliPlayerStandIn
import com.aliyun.player.IPlayer
import com.ht.hantang.testing.BackendRule
import com.ht.hantang.testing.ResetUiDispatcherRule
import com.ht.hantang.view.InteractiveDramaActivity
import com.ht.hantang.view.MainActivity
import com.welderex.playlet.common.base.BaseApplication
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import android.view.View
import android.view.ViewGroup
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.ht.hantang.AppConstants
import com.ht.hantang.view.WebComposeActivity
import org.robolectric.Robolectric

/** The interactive drama (drama 3: n1 → n2/n3 → n4–n7) from the backend stand-in through the player stand-in. */
@RunWith(RobolectricTestRunner::class)
class InteractiveDramaTest {
    @get:Rule(order = 0) val reset = ResetUiDispatcherRule()
    @get:Rule(order = 1) val backend = BackendRule()
    @get:Rule(order = 2) val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Puts the clip length that launch and the story line test shorten back to 60 s for later
     * tests.
     */
    @After fun restore() { AliPlayerFactory.defaultDurationMs = 60_000L }

    private fun launch(videoId: Int): ActivityScenario<InteractiveDramaActivity> {
        // A 2 s clip lets an episode end, and its choices appear, within until's budget.
        AliPlayerFactory.defaultDurationMs = 2_000L
        // start records the intent on the shadow application; ActivityScenario.launch then starts
        // it.
        InteractiveDramaActivity.start(app, videoId)
        return ActivityScenario.launch(shadowOf(app).nextStartedActivity)
    }

    /** Lets the app's coroutines and the player's clock run until done holds. */
    private fun until(scenario: ActivityScenario<InteractiveDramaActivity>, done: (InteractiveDramaActivity) -> Boolean) {
        var ok = false
        // 200 passes, each advancing the looper clock by 50 ms, give 10 s of simulated time before
        // the AssertionError.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            compose.waitForIdle()
            // done is checked on the main thread through onActivity; ok carries the answer out of
            // the lambda.
            scenario.onActivity { ok = done(it) }
            if (ok) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not reached")
    }

    /**
     * Returns "" while the player has no source yet, so contains checks simply fail.
     */
    private fun source(activity: InteractiveDramaActivity) = (activity.player as AliPlayerStandIn).dataSourceUri.orEmpty()

    @Test
    fun nodesLoadAndTheChosenBranchPlaysAndIsKeptInRoom() {
        launch(3).use { scenario ->
            // The root node n1 (episode 1) plays; its children n2/n3 are the choices.
            until(scenario) { source(it).contains("/media/video/3/1-") && it.episodes.size == 2 }
            // The node tree comes from GET /episode/list for the drama.
            assertTrue(backend.server.requests().any { it.startsWith("GET /episode/list?videoId=3") })
            // At the end of the episode the choices are shown; picking "Path B" (n3, episode 3) plays it.
            until(scenario) { it.isSwitchingNode.value }
            // isSwitchingNode only marks the episode end; the click waits separately until the 第3集
            // node exists in the semantics tree.
            compose.waitUntil(10_000) { compose.onAllNodesWithText("第3集").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("第3集").performClick()
            // All three must hold at once: the player moved to episode 3, the current node is n3,
            // and n3's two children are loaded.
            until(scenario) { source(it).contains("/media/video/3/3-") && it.nextNodeId == "n3" && it.episodes.size == 2 }
            // After the switch, the episode list holds n3's children instead of n1's.
            scenario.onActivity { assertEquals(setOf("n6", "n7"), it.episodes.map { e -> e.nodeId }.toSet()) }
            // Logged out, each episode watched is kept in Room.
            until(scenario) { runBlocking { it.databaseViewModel.watchHistoryDao.getAllWatchHistory() }.any { h -> h.interactiveNode == "n3" } }
            // With no token, nothing reaches the server's history save endpoint.
            assertTrue(backend.server.requests().none { it.startsWith("POST /app/video/history/save") })
        }
    }

    @Test
    fun loggedInProgressIsSavedOnTheServer() {
        // The stored token puts the activity on the logged-in path.
        val token = backend.server.login("13800000014")
        ComposeHelpers.getSharedPreferences(BaseApplication, "config_sp_name", 0).edit().putString("user_token", token).apply()
        launch(3).use { scenario ->
            until(scenario) { backend.server.user("13800000014")!!.getAsJsonArray("history").size() == 1 }
            val record = backend.server.user("13800000014")!!.getAsJsonArray("history")[0].asJsonObject
            // The one record is the root node: video 3, episode 1, node n1.
            assertEquals(listOf(3, 1, "n1"), listOf(record["videoId"].asInt, record["episodeNo"].asInt, record["interactiveNode"].asString))
        }
    }

    /**
     * Depth-first search of the view tree for the first BridgeWebView; null when there is none.
     */
    private fun webView(view: View): BridgeWebView? = when (view) {
        is BridgeWebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun aNodePickedOnTheStoryLinePlaysInTheOpenDrama() {
        AliPlayerFactory.defaultDurationMs = 2_000L
        InteractiveDramaActivity.start(app, 3)
        // Built with a controller instead of ActivityScenario, so the test can later hand it a new
        // intent.
        val drama = Robolectric.buildActivity(InteractiveDramaActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        // idle() runs the tasks that are due without moving the clock forward, unlike the idleFor
        // in until.
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); drama.get().nextNodeId == "n1" && drama.get().episodes.size == 2 && source(drama.get()).contains("/media/video/3/1-") }
        // (n1 and its choices fully loaded first, so no load of theirs is still on its way.)
        // The story line page (H5) picks node n2 (episode 2) through the JS bridge.
        WebComposeActivity.start(app, AppConstants.buildStorylineUrl(3, 1), "")
        val web = Robolectric.buildActivity(WebComposeActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        compose.waitForIdle()
        // Makes the page's JS call didSelectEpisode; its data field is itself a JSON string naming
        // target node n2 of video 3, episode 2.
        webView(web.get().window.decorView)!!.handleMessageFromJs(
            """{"handlerName":"didSelectEpisode","data":"{\"targetNode\":\"n2\",\"node\":{\"videoId\":3,\"episodeId\":\"2\"}}"}""")
        // Delivers the intent the web page started to the already open drama, which must switch to
        // n2 in place.
        drama.newIntent(shadowOf(web.get()).nextStartedActivity)
        compose.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            source(drama.get()).contains("/media/video/3/2-") && drama.get().episodes.map { it.nodeId }.toSet() == setOf("n4", "n5")
        }
        // Picking a node also closes the story line page.
        assertTrue(web.get().isFinishing)
    }

    @Test
    fun fromTheDeepLinkTheStoryLineOfTheCurrentEpisodeOpens() {
        val token = backend.server.login("13800000019")
        ComposeHelpers.getSharedPreferences(BaseApplication, "config_sp_name", 0).edit().putString("user_token", token).apply()
        // The deep link targets MainActivity, which must start the drama page for video 4.
        val link = Intent(app, MainActivity::class.java).setData(Uri.parse("hantang://open?page=interactiveVideo&videoId=4"))
        // The MainActivity scenario is closed once the intent it started has been captured; that
        // intent then launches the drama.
        val drama = ActivityScenario.launch<MainActivity>(link).use { shadowOf(app).nextStartedActivity }
        ActivityScenario.launch<InteractiveDramaActivity>(drama).use { scenario ->
            // Drama 4's root node (episode 1) plays under the overlay.
            until(scenario) { source(it).contains("/media/video/4/1-") && (it.player as AliPlayerStandIn).state == IPlayer.started }
            // 故事线 opens the episode sheet; its 故事线 tab's button opens the story line of the current episode.
            compose.onAllNodesWithText("故事线")[0].performClick()
            // With the sheet open, a second 故事线 node exists, and it is the tab.
            compose.onAllNodesWithText("故事线")[1].performClick()
            compose.waitUntil(10_000) { compose.onAllNodesWithText("查看故事线").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("查看故事线").performClick()
            var web: Intent? = null
            // The story line page is started from the drama activity, so its intent is read from
            // that activity's shadow.
            until(scenario) { web = shadowOf(it).nextStartedActivity; web != null }
            assertEquals(WebComposeActivity::class.java.name, web!!.component!!.className)
            // The URL must be built for video 4 and episode 1, the episode that is playing.
            assertEquals(AppConstants.buildStorylineUrl(4, 1), web!!.getStringExtra("url"))
        }
    }
}
