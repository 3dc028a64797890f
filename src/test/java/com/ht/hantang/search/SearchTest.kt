/*
 * Runs SearchActivity, created by createAndroidComposeRule, against the backend rule's server. It
 * checks associations while typing, paged results, opening a drama, the keyboard's action key, and
 * the search history. Results are read from the activity's SearchViewModel, fetched through
 * ViewModelProvider on the same activity so the test sees the instance the screen uses. History is
 * read back through SearchHistoryStore.load, newest keyword first.
 */
package com.ht.hantang.search

import android.os.Looper
import android.view.inputmethod.EditorInfo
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
import androidx.compose.ui.test.performTextReplacement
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
import org.robolectric.shadows.ShadowToast

/** SearchActivity against the backend stand-in — associations, paged results that open the drama, history. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    @get:Rule(order = 0) val reset = ResetUiDispatcherRule()
    @get:Rule(order = 1) val backend = BackendRule()
    @get:Rule(order = 2) val compose = createAndroidComposeRule<SearchActivity>()

    private fun waitForText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** Waits for the app's coroutines (they resume on the main looper) until done holds. */
    private fun until(done: () -> Boolean) = compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); done() }

    /**
     * The page has one text field, found by its set-text action.
     */
    private fun type(text: String) = compose.onNode(hasSetTextAction()).performTextInput(text)

    @Test
    fun typingShowsTheBackendsAssociations() {
        type("Drama 1")
        waitForText("Drama 12")
        // The space in the keyword is sent URL-encoded as %20.
        assertTrue(backend.server.requests().any { it.startsWith("GET /app/square/video/search/associate?keyword=Drama%201") })
    }

    @Test
    fun searchListsMatchingDramasAndTheNextPage() {
        type("Drama")
        compose.onNodeWithText("搜索").performClick()
        val model = ViewModelProvider(compose.activity)[SearchViewModel::class.java]
        // The first page holds 10 results.
        until { model.searchResult.value?.body?.size == 10 }
        // A result opens its drama.
        val first = model.searchResult.value!!.body[0]
        compose.onAllNodesWithText(first.videoName)[0].performClick()
        val started = shadowOf(compose.activity).nextStartedActivity
        // Pairs the target class with the videoIdKey extra so that one assertion checks both.
        assertEquals("com.ht.hantang.view.PlayDetailsActivity" to first.videoId, started.component!!.className to started.getIntExtra("videoIdKey", 0))
        // Scrolling to the tenth row requests page 2, which adds 3 results for a total of 13.
        compose.onNode(hasScrollAction()).performScrollToIndex(9)
        until { model.searchResult.value?.body?.size == 13 }
        assertTrue(backend.server.requests().any { it.contains("keyword=Drama&pageNum=2") })
    }

    @Test
    fun theKeyboardsSearchKeyShowsTheResults() {
        type("Drama")
        compose.runOnIdle { // the keyboard's action key, as the soft keyboard sends it
            val field = compose.activity.window.decorView.findFocus()
            // IME_ACTION_DONE goes through the focused field's input connection, the same path the
            // soft keyboard uses.
            field.onCreateInputConnection(EditorInfo())!!.performEditorAction(EditorInfo.IME_ACTION_DONE)
        }
        val model = ViewModelProvider(compose.activity)[SearchViewModel::class.java]
        until { model.searchResult.value?.body?.size == 10 }
        // modeResult is the results page, unlike the association mode 1 checked in the
        // blank-keyword test.
        assertEquals(compose.activity.modeResult, compose.activity.searchMode.intValue)
    }

    @Test
    fun searchesAreRememberedNewestFirstAndClearingRemovesThem() {
        type("Drama 3")
        compose.onNodeWithText("搜索").performClick()
        compose.onNode(hasSetTextAction()).performTextReplacement("Drama 4")
        compose.onNodeWithText("搜索").performClick()
        assertEquals(listOf("Drama 4", "Drama 3"), SearchHistoryStore.load()) // newest first
        // Back from the results page returns to the start view, where the history heading appears.
        compose.activityRule.scenario.onActivity { it.onBackPressed() }
        waitForText("历史搜索")
        // The clear control is the heading's sibling at index 1 in the unmerged tree.
        compose.onNodeWithText("历史搜索", useUnmergedTree = true).onParent().onChildAt(1).performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("历史搜索").fetchSemanticsNodes().isEmpty() }
        assertEquals(emptyList<String>(), SearchHistoryStore.load())
    }

    @Test
    fun aBlankKeywordIsNotSearched() {
        type("  ")
        compose.onNodeWithText("搜索").performClick()
        // A blank keyword is refused with this toast, and nothing is added to history.
        assertEquals("搜索内容不能为空！！", ShadowToast.getTextOfLatestToast())
        assertEquals(1, compose.activity.searchMode.intValue) // still the associations, no results page
        assertEquals(emptyList<String>(), SearchHistoryStore.load())
    }
}
