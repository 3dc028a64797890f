/*
 * Animates the stored pager to the stored page each time it is invoked, returning once the
 * animation finishes.
 */
package app.ui.main

import androidx.compose.foundation.pager.PagerState

internal class AnimatePagerToPageOnce(
    private val pagerState: PagerState,
    private val page: Int
) {
    suspend operator fun invoke() {
        val animateScrollToPage = pagerState.animateScrollToPage(page)
        return animateScrollToPage
    }
}
