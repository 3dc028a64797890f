/*
 * Exercises the theater tab (剧场) of MainActivity against the backend rule's server: the channel
 * tabs, paging of the rankings list, the filter page, opening a card and the 中国梦 group's more
 * link. Every test first calls showTheater, which launches MainActivity, dismisses the update
 * dialog and clicks the tab. The scenario is kept in main so that the @After method can close it.
 * requested searches the server's recorded request lines for a GET path and a query fragment. Any
 * activity the app starts is read back as an intent from the shadow application.
 */
package com.ht.hantang.theater

import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.lifecycle.ViewModelProvider
import android.app.Application
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.ht.hantang.testing.BackendRule
import com.ht.hantang.view.MainActivity
import org.junit.After
import com.ht.hantang.testing.ResetUiDispatcherRule
import com.ht.hantang.viewmodel.SearchViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The theater tab of the main screen against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class TheaterTabTest {
    private val backend = BackendRule()
    private val compose = createEmptyComposeRule()

    @get:Rule
    val rules: TestRule = RuleChain.outerRule(ResetUiDispatcherRule()).around(backend).around(compose)

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Assigned only in showTheater, which every test calls first; close() needs it set.
     */
    private lateinit var main: ActivityScenario<MainActivity>

    @After fun close() = main.close()

    /** Starts the main screen, leaves its update dialog and opens tab 1 (剧场). */
    private fun showTheater() {
        main = ActivityScenario.launch(MainActivity::class.java)
        waitForText("下次再说")
        compose.onNodeWithText("下次再说").performClick()
        compose.onNodeWithText("剧场").performClick()
    }

    /**
     * Polls for up to 10 s until at least one node shows exactly this text.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * The path must match the start of the request line after "GET /", and the query only has to
     * appear as a substring, so the parameters in the given fragment must be in the same order as
     * sent.
     */
    private fun requested(path: String, query: String) =
        backend.server.requests().any { it.startsWith("GET /$path") && it.contains(query) }

    @Test
    fun listsTheChannelsAndPagesTheFirstOne() {
        showTheater()
        waitForText("少儿")
        listOf("推荐", "短剧", "游戏剧", "电视剧", "电影", "少儿", "中国梦").forEach { compose.onNodeWithText(it).assertExists() }
        // 推荐's first tag tab is the rankings: first page, then the next one when its end is reached.
        waitForText("Placeholder introduction of Drama 5.")
        // Picks the last scrollable list that holds the Drama 5 introduction and scrolls it to
        // index 12, reaching its end so that the next page is asked for.
        compose.onAllNodes(hasScrollToIndexAction() and hasAnyDescendant(hasText("Placeholder introduction of Drama 5."))).onLast().performScrollToIndex(12)
        // The test waits on the request log itself: pageNum=2 appearing there shows that reaching
        // the end triggered paging.
        compose.waitUntil(10_000) { requested("find/video/list", "pageNum=2") }
        // The first page must have gone out with pageNum=1, pageSize=20 and the encoded module
        // name.
        assertEquals(true, requested("find/video/list", "pageNum=1&pageSize=20&module=%E7%83%AD%E9%97%A8%E6%A6%9C%E5%8D%95"))
    }

    @Test
    fun aFilterNarrowsTheList() {
        showTheater()
        waitForText("少儿")
        // The filter page reads the tags the page holds: wait for the backend's answer, not only the request.
        compose.waitUntil(10_000) {
            var tags = false
            // Reads SearchViewModel's tagFlow through the activity's ViewModelProvider; the lambda
            // passed to onActivity runs on the main thread, so its result is passed out through
            // the local var.
            main.onActivity { tags = ViewModelProvider(it)[SearchViewModel::class.java].tagFlow.value.isNotEmpty() }
            tags
        }
        compose.onNodeWithText("筛选").performClick()
        // The filter page opens on its first group (短剧: Drama 1 of 2024, Drama 2 of 2023); 2024 keeps one.
        val inFilter = hasAnyAncestor(hasScrollToIndexAction() and hasAnyDescendant(hasText("2024")))
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Drama 2") and inFilter).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText("Drama 1") and inFilter).assertExists()
        compose.onNodeWithText("2024").performClick()
        // After 2024 is clicked, Drama 2 (2023) must leave the filter list while Drama 1 (2024)
        // stays.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Drama 2") and inFilter).fetchSemanticsNodes().isEmpty() }
        compose.onNode(hasText("Drama 1") and inFilter).assertExists()
        // The click must have re-queried with category=1&year=2024.
        assertEquals(true, requested("app/square/video/search/category/list", "category=1&year=2024"))
    }

    @Test
    fun aCardOpensTheDrama() {
        showTheater()
        waitForText("Placeholder introduction of Drama 5.")
        // The text can match more than one node, so the first one is clicked.
        compose.onAllNodesWithText("Placeholder introduction of Drama 5.").onFirst().performClick()
        // The click only records the intent; the test reads it back instead of waiting for
        // PlayDetailsActivity to start.
        val started = shadowOf(app).nextStartedActivity
        assertEquals("com.ht.hantang.view.PlayDetailsActivity", started.component!!.className)
        assertEquals(5, started.getIntExtra("videoIdKey", 0))
    }

    @Test
    fun chinaDreamMoreOpensItsGroup() {
        showTheater()
        waitForText("中国梦")
        compose.onNodeWithText("中国梦").performClick()
        waitForText("家国情怀")
        // The first 更多 is expected to belong to the 奋斗者 group of category 6, as the extras below
        // check.
        compose.onAllNodesWithText("更多").onFirst().performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals("com.ht.hantang.view.MoreActivity", started.component!!.className)
        assertEquals("6", started.getStringExtra("more_category_key"))
        assertEquals("奋斗者", started.getStringExtra("more_dreamTagCategory_key"))
    }
}
