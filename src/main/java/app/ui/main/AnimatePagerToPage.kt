/*
 * Animates the stored pager to the stored page when invoked, suspending until the scroll animation
 * completes.
 */
package app.ui.main

import androidx.compose.foundation.pager.PagerState

internal class AnimatePagerToPage(
    private val pagerState: PagerState,
    private val page: Int
) {
    suspend operator fun invoke() {
        val animateScrollToPage = pagerState.animateScrollToPage(page)
        return animateScrollToPage
    }
}
