/*
 * Checks the mine tab in two ways. MinePageScreen is composed straight into a bare
 * ComponentActivity, using view models built on the real network and database modules. The full
 * MainActivity is also reached through its update dialog and bottom tab. Rule order matters: the
 * UI dispatcher reset is outermost, then the backend rule, then the empty compose rule, which
 * attaches to whichever activity a test launches. Logged-in cases write a token from
 * backend.server.login into the config preferences before anything is shown, and the server's user
 * record supplies the expected nickname. Navigation is checked by popping Robolectric's queue of
 * started activities and comparing component class names.
 */
package com.ht.hantang.mine

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import app.compose.ComposeHelpers
import app.ui.main.MinePageScreen
import com.ht.hantang.Room.entity.DatabaseModule
import com.ht.hantang.testing.BackendRule
import com.ht.hantang.testing.ResetUiDispatcherRule
import com.ht.hantang.viewmodel.DatabaseViewModel
import com.ht.hantang.viewmodel.MainViewModel
import com.ht.hantang.viewmodel.UserViewModel
import com.welderex.playlet.common.base.BaseApplication
import com.welderex.playlet.common.entity.EpisodeBean
import com.welderex.playlet.network.module.NetworkModule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.test.performClick
import com.ht.hantang.view.MyMembersActivity
import com.ht.hantang.view.MyOrderActivity
import com.ht.hantang.view.cashout.CashOutActivity
import org.junit.Test
import android.os.Looper
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import app.ui.FollowDramaTab
import com.ht.hantang.view.LoginActivity
import com.ht.hantang.view.MainActivity
import com.ht.hantang.view.MineCommonListActivity
import com.ht.hantang.view.SettingActivity
import java.time.Duration
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.MainRepository
import repository.UserRepository

/** Tab 3 "我的" — the login entry and local history when logged out, the server's user when logged in. */
@RunWith(RobolectricTestRunner::class)
class MinePageTest {
    @get:Rule(order = 0) val reset = ResetUiDispatcherRule()
    @get:Rule(order = 1) val backend = BackendRule()
    @get:Rule(order = 2) val compose = createEmptyComposeRule()

    /**
     * A getter, so each access reopens the config_sp_name file where the tests write user_token.
     */
    private val prefs get() = ComposeHelpers.getSharedPreferences(BaseApplication, "config_sp_name", 0)

    /**
     * All three view models share one Retrofit instance built from the network module, and
     * tabState is set to 3 before the screen is composed.
     */
    private fun show(watched: EpisodeBean? = null) {
        val retrofit = NetworkModule.provideBaseRetrofit(NetworkModule.provideOkHttpClient())
        val main = MainViewModel(MainRepository(NetworkModule.provideApiService(retrofit))).apply { tabState.value = 3 }
        val user = UserViewModel(UserRepository(NetworkModule.provideUserService(retrofit)))
        val db = DatabaseViewModel(DatabaseModule.provideWatchHistoryDao(
            DatabaseModule.provideAppDatabase(ApplicationProvider.getApplicationContext())))
        // A watched episode is saved and confirmed in the DAO before composing, so the record is
        // already in the database when the screen first reads local history.
        if (watched != null) {
            db.saveWatchHistory(watched)
            // The DAO query runs inside runBlocking because waitUntil's condition is a plain
            // lambda, not a coroutine.
            compose.waitUntil(10_000) { runBlocking { db.watchHistoryDao.getAllWatchHistory() }.isNotEmpty() }
        }
        ActivityScenario.launch(ComponentActivity::class.java).onActivity { it.setContent { MinePageScreen(main, user, db) } }
    }

    @Test
    fun loggedOutShowsLoginEntryAndLocalHistory() {
        // Video 7 at episode 3 should come back as the title Drama 7 and the progress text 观看至第3集,
        // which carries the episodeNo.
        show(EpisodeBean(episodeNo = 3).apply { videoId = 7; videoName = "Drama 7" })
        compose.onNodeWithText("点击登录").assertExists()
        // The login entry is asserted at once, but the history row arrives through an asynchronous
        // load and has to be waited for.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Drama 7").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("观看至第3集").assertExists()
    }

    @Test
    fun loggedInShowsTheServersUser() {
        // The token is stored before show() composes the screen, so the user view model starts out
        // logged in as this phone.
        prefs.edit().putString("user_token", backend.server.login("13800000002")).apply()
        show()
        // The nickname is read from the server's record for the same phone rather than written as
        // a literal.
        val nickname = backend.server.user("13800000002")!!.get("nickname").asString
        compose.waitUntil(10_000) { compose.onAllNodesWithText(nickname).fetchSemanticsNodes().isNotEmpty() }
        // The entries open their screens.
        for ((entry, screen) in listOf("现金(元)" to CashOutActivity::class, "我的会员" to MyMembersActivity::class,
                "我的订单" to MyOrderActivity::class)) {
            // Each click should start one activity, and nextStartedActivity removes it from the
            // queue, so the next pass of the loop sees only its own start.
            compose.onNodeWithText(entry).performClick()
            assertEquals(screen.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component?.className)
        }
    }

    /**
     * Lets Compose settle, then pops the oldest queued started-activity intent, or returns null
     * when none is queued.
     */
    private fun started() = compose.waitForIdle().let { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }

    /** The mine tab as the main screen shows it, from the update dialog on. */
    private fun mineTab(whenShown: String, then: () -> Unit) = ActivityScenario.launch(MainActivity::class.java).use {
        // The texts are awaited in order: the update dialog is dismissed with 下次再说, the 我的 tab is
        // tapped, and whenShown confirms that the logged-in or logged-out state has rendered.
        for (text in listOf("发现更新版本", "我的", whenShown)) {
            compose.waitUntil(10_000) {
                // Each poll advances the main looper by 50 ms, so delayed tasks posted to it run;
                // waitUntil by itself does not move that clock.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
            }
            if (text == "发现更新版本") compose.onNodeWithText("下次再说").performClick()
            if (text == "我的") compose.onNodeWithText(text).performClick()
        }
        // Drains every activity start queued while the main screen loaded, so then() sees only the
        // starts that its own clicks cause.
        while (started() != null) Unit
        then()
    }

    @Test
    fun theMainScreensMineTabOpensLoginListsAndSettings() {
        mineTab("点击登录") {
            compose.onNodeWithText("点击登录").performClick()
            assertEquals(LoginActivity::class.java.name, started()?.component?.className)
        }
        // The second pass logs in after the first scenario has closed, so MainActivity relaunches
        // and is awaited until it shows this phone's nickname.
        prefs.edit().putString("user_token", backend.server.login("13800000003")).apply()
        mineTab(backend.server.user("13800000003")!!.get("nickname").asString) {
            compose.onNodeWithText("我的追剧").performClick()
            val list = started()!!
            assertEquals(MineCommonListActivity::class.java.name, list.component?.className)
            // The list screen's content is selected by the MineCommonListType extra, here
            // FOLLOW_DRAMA.
            assertEquals(FollowDramaTab.FOLLOW_DRAMA, list.getSerializableExtra("MineCommonListType"))
            // The profile icon: the one shown clickable without text above the menu.
            val menuTop = compose.onNodeWithText("我的追剧").fetchSemanticsNode().boundsInRoot.top
            // Keeps clickable nodes that have no Text semantics, a top edge above the 我的追剧 row and
            // a nonzero width; onFirst takes the first match in tree order.
            compose.onAllNodes(hasClickAction() and SemanticsMatcher("the profile icon") {
                it.config.none { entry -> entry.key.name == "Text" } && it.boundsInRoot.top < menuTop && it.boundsInRoot.width > 0
            }).onFirst().performClick()
            assertEquals(SettingActivity::class.java.name, started()?.component?.className)
        }
    }
}
