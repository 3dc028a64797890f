package app.ui.main

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

/** PagerSwipeListener's swipe to the right on a web tab: the theater pager scrolls to [page] (the one before). */
class PagerScrollToNextAction(private val pagerState: PagerState, private val page: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = pagerState.animateScrollToPage(page)
}

/** PagerSwipeListener's swipe to the left on a web tab: the theater pager scrolls to [page] (the one after). */
class PagerScrollToPreviousAction(private val pagerState: PagerState, private val page: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = pagerState.animateScrollToPage(page)
}
