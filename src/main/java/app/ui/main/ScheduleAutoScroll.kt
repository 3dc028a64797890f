/*
 * Starts auto-scrolling only when the items collection is not empty. It posts a delayed UI event
 * to the main-thread handler, and it launches a coroutine that scrolls the list to the pager's
 * current page.
 */
package app.ui.main

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.util.MainThread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ScheduleAutoScroll(
    private val items: State<Collection<*>>,
    private val coroutineScope: CoroutineScope,
    private val pagerState: PagerState,
    private val visible: MutableState<Boolean>,
    private val listState: LazyListState
) {
    suspend operator fun invoke() {
        if (!items.value.isEmpty()) {
            // The posted action runs about 500 ms later on the main thread with index 0. The list
            // scroll below is launched right away and does not wait for it.
            MainThread.handler.postDelayed(UiEventAction(0, items, pagerState, visible), 500L)
            coroutineScope.launch { ScrollListToPage(listState, pagerState)() }
        }
    }
}
