package com.ht.hantang.search

import android.os.Looper
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onChildAt
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onParent
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import com.ht.hantang.testing.BackendRule
import com.ht.hantang.testing.ResetUiDispatcherRule
import com.ht.hantang.view.SearchActivity
import com.ht.hantang.viewmodel.SearchViewModel
import history.SearchHistoryStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J15: SearchActivity against the backend stand-in — associations, paged results, history. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    @get:Rule(order = 0) val reset = ResetUiDispatcherRule()
    @get:Rule(order = 1) val backend = BackendRule()
    @get:Rule(order = 2) val compose = createAndroidComposeRule<SearchActivity>()

    private fun waitForText(text: String) =
        compose.waitUntil(5000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** Waits for the app's coroutines (they resume on the main looper) until done holds. */
    private fun until(done: () -> Boolean) = compose.waitUntil(5000) { shadowOf(Looper.getMainLooper()).idle(); done() }

    private fun type(text: String) = compose.onNode(hasSetTextAction()).performTextInput(text)

    @Test
    fun typingShowsTheBackendsAssociations() {
        type("Drama 1")
        waitForText("Drama 12")
        assertTrue(backend.server.requests().any { it.startsWith("GET /app/square/video/search/associate?keyword=Drama%201") })
    }

    @Test
    fun searchListsMatchingDramasAndTheNextPage() {
        type("Drama")
        compose.onNodeWithText("搜索").performClick()
        val model = ViewModelProvider(compose.activity)[SearchViewModel::class.java]
        until { model.searchResult.value?.body?.size == 10 }
        compose.onNode(hasScrollAction()).performScrollToIndex(9)
        until { model.searchResult.value?.body?.size == 13 }
        assertTrue(backend.server.requests().any { it.contains("keyword=Drama&pageNum=2") })
    }

    @Test
    fun aSearchIsRememberedAndClearingRemovesIt() {
        type("Drama 3")
        compose.onNodeWithText("搜索").performClick()
        assertEquals(listOf("Drama 3"), SearchHistoryStore.load())
        compose.activityRule.scenario.onActivity { it.onBackPressed() }
        waitForText("历史搜索")
        compose.onNodeWithText("历史搜索", useUnmergedTree = true).onParent().onChildAt(1).performClick()
        compose.waitUntil(5000) { compose.onAllNodesWithText("历史搜索").fetchSemanticsNodes().isEmpty() }
        assertEquals(emptyList<String>(), SearchHistoryStore.load())
    }
}
