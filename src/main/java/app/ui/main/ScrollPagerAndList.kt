/*
 * Snaps the pager and then the list to the same index without animation. The list scroll starts
 * only after the pager scroll has returned.
 */
package app.ui.main

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState

internal class ScrollPagerAndList(
    private val pagerState: PagerState,
    private val page: Int,
    private val listState: LazyListState
) {
    suspend operator fun invoke() {
        pagerState.scrollToPage(page)
        val scrollToItem = listState.scrollToItem(page)
        return scrollToItem
    }
}
