/*
 * Scrolls the list without animation to the item whose index equals the pager's current page,
 * reading that page only when invoked.
 */
package app.ui.main

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState

internal class ScrollListToPage(
    private val listState: LazyListState,
    private val pagerState: PagerState
) {
    suspend operator fun invoke() {
        val currentPage = pagerState.currentPage
        listState.scrollToItem(currentPage)
    }
}
