/*
 * Clears the visible flag, then animates the pager one page past its current page, for example
 * from page 2 to page 3.
 */
package app.ui.main

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState

internal class PagerAutoAdvance(
    private val visible: MutableState<Boolean>,
    private val pagerState: PagerState,
) {
    suspend operator fun invoke() {
        if (visible.value) visible.value = false
        val nextPage = pagerState.currentPage + 1
        pagerState.animateScrollToPage(nextPage)
    }
}
