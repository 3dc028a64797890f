/*
 * Jumps the pager straight to a fixed page, without animation, when invoked.
 */
package app.ui.main

import androidx.compose.foundation.pager.PagerState

internal class PagerScrollToPage(
    private val pagerState: PagerState,
    private val page: Int,
) {
    suspend operator fun invoke() {
        pagerState.scrollToPage(page)
    }
}
