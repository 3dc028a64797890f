/*
 * A coroutine block that animates the pager to a fixed page. It suspends until the scroll finishes
 * and stops if its coroutine is cancelled.
 */
package app.cashout.ui

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

/**
 * 平滑滚动 pager 到指定页。
 */
internal class PagerScrollLambda(
    private val pagerState: PagerState,
    private val page: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * 协程 block：通过 [PagerState.animateScrollToPage] 以动画滚动到 [page]。
     */
    override suspend fun invoke(scope: CoroutineScope) {
        pagerState.animateScrollToPage(page)
    }
}
