/*
 * Suspends until the pager finishes animating to the given page index.
 */
package app.ui

import androidx.compose.foundation.pager.PagerState

class PagerScrollCoroutine(private val pagerState: PagerState, private val page: Int) {
    suspend operator fun invoke() {
        pagerState.animateScrollToPage(page)
    }
}
