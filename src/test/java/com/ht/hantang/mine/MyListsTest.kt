/*
 * Exercises MineCommonListActivity's personal lists against the backend rule's server. Records are
 * created through the play service first. Each list is then opened by its type extra, expected to
 * show its drama, emptied through edit mode with select all and remove, and checked empty on the
 * server and on screen. A second test seeds twelve likes and scrolls to the end to force a second
 * page request. Each test writes the login token to the config preferences before seeding, and the
 * seeded records are then looked for under this phone's server record.
 */
package com.ht.hantang.mine

import android.content.Intent
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.compose.ComposeHelpers
import app.ui.CollectTab
import app.ui.FollowDramaTab
import app.ui.HistoryTab
import app.ui.LikeTab
import com.ht.hantang.testing.BackendRule
import com.ht.hantang.testing.ResetUiDispatcherRule
import com.ht.hantang.view.MineCommonListActivity
import com.welderex.playlet.common.base.BaseApplication
import com.welderex.playlet.common.entity.AddHistoryRequestBen
import com.welderex.playlet.common.entity.SaveChaseRequestBean
import com.welderex.playlet.common.entity.SaveCollectRequestBean
import com.welderex.playlet.common.entity.SaveLikeRequestBean
import com.welderex.playlet.network.module.NetworkModule
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Each of my lists shows the server's items; select all and remove removes them on the server. */
@RunWith(RobolectricTestRunner::class)
class MyListsTest {
    @get:Rule(order = 0) val reset = ResetUiDispatcherRule()
    @get:Rule(order = 1) val backend = BackendRule()
    @get:Rule(order = 2) val compose = createEmptyComposeRule()

    /**
     * Both tests log in as this phone, and its server record is where removals are checked.
     */
    private val phone = "13800000004"

    /**
     * True when any node in the merged tree shows exactly this text.
     */
    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun eachListShowsTheServersItemsAndRemovesThem() {
        ComposeHelpers.getSharedPreferences(BaseApplication, "config_sp_name", 0).edit()
            .putString("user_token", backend.server.login(phone)).apply()
        val play = NetworkModule.providePlayService(NetworkModule.provideBaseRetrofit(NetworkModule.provideOkHttpClient()))
        runBlocking {
            // One record per list, for dramas 9, 3, 7 and 4, so each list below expects a
            // different title.
            play.addHistory(AddHistoryRequestBen(9, 2, "", "0", ""))
            play.saveLike(SaveLikeRequestBean(1, true, 3, ""))
            play.saveChase(SaveChaseRequestBean(true, 7, 1))
            play.saveCollect(SaveCollectRequestBean(1, true, 4, "", ""))
        }
        // Each triple pairs a list type with the drama seeded into it and the JSON array on the
        // server's user record that holds that record.
        val lists = listOf(
            Triple(HistoryTab.HISTORY, "Drama 9", "history"), Triple(LikeTab.LIKE, "Drama 3", "likes"),
            Triple(FollowDramaTab.FOLLOW_DRAMA, "Drama 7", "chases"), Triple(CollectTab.INSTANCE, "Drama 4", "collects"),
        )
        for ((type, drama, records) in lists) {
            val intent = Intent(ApplicationProvider.getApplicationContext(), MineCommonListActivity::class.java)
                .putExtra("MineCommonListType", type)
            // use closes each scenario before the next list opens, so only one list activity's
            // nodes are in the tree at a time.
            ActivityScenario.launch<MineCommonListActivity>(intent).use {
                compose.waitUntil(10_000) { shown(drama) }
                // The title bar's second button (after back) turns on edit mode.
                compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))[1].performClick()
                compose.onNodeWithText("全选").performClick()
                compose.onNodeWithText("移除").performClick()
                // Both conditions must hold, so a remove that clears only the screen or only the
                // server makes this wait time out.
                compose.waitUntil(10_000) { backend.server.user(phone)!!.getAsJsonArray(records).isEmpty && !shown(drama) }
            }
        }
    }

    @Test
    fun reachingTheEndLoadsTheNextPage() {
        ComposeHelpers.getSharedPreferences(BaseApplication, "config_sp_name", 0).edit()
            .putString("user_token", backend.server.login(phone)).apply()
        val play = NetworkModule.providePlayService(NetworkModule.provideBaseRetrofit(NetworkModule.provideOkHttpClient()))
        // Likes are saved for ids 1 to 12 in order; Drama 12 is then expected on the first page,
        // with the earliest likes beyond it.
        runBlocking { for (id in 1..12) play.saveLike(SaveLikeRequestBean(1, true, id, "")) }
        val intent = Intent(ApplicationProvider.getApplicationContext(), MineCommonListActivity::class.java)
            .putExtra("MineCommonListType", LikeTab.LIKE)
        ActivityScenario.launch<MineCommonListActivity>(intent).use {
            compose.waitUntil(10_000) { shown("Drama 12") }
            // Index 9 is the tenth row, the last of a first page of ten, which should trigger the
            // next-page request.
            compose.onNode(hasScrollAction()).performScrollToIndex(9)
            // Page 2 holds the two oldest likes.
            compose.waitUntil(10_000) { backend.server.requests().any { it.contains("/manager/my/video/like") && it.contains("pageNum=2") } }
            // Scrolling to index 11 throws until the second page's rows exist, so retrying it
            // inside waitUntil waits for the list to grow to twelve rows.
            compose.waitUntil(10_000) { runCatching { compose.onNode(hasScrollAction()).performScrollToIndex(11) }.isSuccess }
            compose.waitUntil(10_000) { shown("Drama 1") }
        }
    }
}
