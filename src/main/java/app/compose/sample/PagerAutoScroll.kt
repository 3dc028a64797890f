/*
 * Auto-advances a pager. It waits three seconds, then moves one page forward with a one-second
 * eased animation, and jumps back to page 0 without animation from the last page. It waits three
 * seconds between steps.
 */
package app.compose.sample

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.delay

suspend fun PagerAutoScroll(
    pagerState: PagerState,
    pages: List<*>,
    pausedState: State<Boolean>,
    autoPlayState: MutableState<Boolean>,
) {
    var autoDuration = 3000L
    // Both states are read only once, here; later changes do not stop the loop, which ends only
    // when the calling coroutine is cancelled.
    if (!pausedState.value && autoPlayState.value) {
        delay(autoDuration)
        do {
            // For example, with 4 pages and current page 3, this jumps to 0.
            if (pagerState.currentPage == pages.size - 1) {
                pagerState.scrollToPage(0)
            } else {
                val pageIndex = pagerState.currentPage + 1
                pagerState.animateScrollToPage(
                    page = pageIndex,
                    pageOffsetFraction = 0f,
                    animationSpec = tween(
                        durationMillis = 1000,
                        easing = FastOutSlowInEasing
                    )
                )
            }
        } while (kotlinx.coroutines.delay(autoDuration).let { true })
    }
}
