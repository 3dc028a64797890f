/*
 * Drives MainActivity under Robolectric against the server started by BackendRule, checking its
 * update dialog, tab switching and deep-link routing. The rules run in order: the UI dispatcher
 * reset first, then the backend, then the empty compose rule, which attaches to whatever activity
 * ActivityScenario launches. waitForText polls the compose tree and advances the main looper by 50
 * ms on each poll, so posted work and backend answers reach the UI. Deep links are checked through
 * the intent MainActivity asks to start, read back from the shadow application.
 */
package com.ht.hantang.start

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
import com.ht.hantang.testing.BackendRule
import com.ht.hantang.testing.ResetUiDispatcherRule
import com.ht.hantang.view.InteractiveDramaActivity
import com.ht.hantang.view.MainActivity
import com.ht.hantang.view.PlayDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The main screen's update dialog and tabs, and its deep links. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @get:Rule(order = 0) val reset = ResetUiDispatcherRule()
    @get:Rule(order = 1) val backend = BackendRule()
    @get:Rule(order = 2) val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Gives up after 10 s; every attempt first idles the main looper for 50 ms, then looks for at
     * least one node with the exact text.
     */
    private fun waitForText(text: String) = compose.waitUntil(10_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun anUpdateAnswerShowsTheDialogAndATabClickSwitchesThePage() {
        ActivityScenario.launch(MainActivity::class.java).use {
            waitForText("发现更新版本")
            // Dismisses the update dialog through its "下次再说" button before the tabs are clicked.
            compose.onNodeWithText("下次再说").performClick()
            compose.onNodeWithText("剧场").performClick()
            waitForText("筛选")
            compose.onNodeWithText("我的").performClick()
            waitForText("点击登录")
            waitForText("观看至第1集") // the feed's first episode, kept in the local history while logged out
        }
    }

    @Test
    fun deepLinksOpenTheDramaPageAndTheInteractiveDrama() {
        val link = { query: String -> Intent(app, MainActivity::class.java).setData(Uri.parse("hantang://open?$query")) }
        ActivityScenario.launch<MainActivity>(link("page=videoDetail&videoId=6&episodeNo=3")).use {
            // nextStartedActivity consumes the next intent the app recorded as started, so each
            // block reads only what its own launch asked for.
            val drama = shadowOf(app).nextStartedActivity
            assertEquals(PlayDetailsActivity::class.java.name, drama.component!!.className)
            // For example, videoId=6&episodeNo=3 must arrive as the int extras 6 and 3; the
            // default 0 would mean the extra was missing.
            assertEquals(listOf(6, 3), listOf(drama.getIntExtra("videoIdKey", 0), drama.getIntExtra("episodeNoKey", 0)))
        }
        ActivityScenario.launch<MainActivity>(link("page=interactiveVideo&videoId=3&interactiveNode=n2")).use {
            val interactive = shadowOf(app).nextStartedActivity
            assertEquals(InteractiveDramaActivity::class.java.name, interactive.component!!.className)
            assertEquals("n2", interactive.getStringExtra("interactiveNodeKey"))
        }
        // A malformed episode number opens the drama at its first episode instead of crashing.
        ActivityScenario.launch<MainActivity>(link("page=videoDetail&videoId=6&episodeNo=x")).use {
            assertEquals(1, shadowOf(app).nextStartedActivity.getIntExtra("episodeNoKey", 0))
        }
    }
}
