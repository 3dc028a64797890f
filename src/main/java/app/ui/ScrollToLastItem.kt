/*
 * Jumps the grid straight to items.lastIndex without animation. It suspends, so it must run inside
 * a coroutine.
 */
package app.ui

import androidx.compose.foundation.lazy.grid.LazyGridState

private suspend fun ScrollToLastItem(items: List<Any>, gridState: LazyGridState) {
    // 列表非空时滚动到最后一项
    if (items.isNotEmpty()) {
        gridState.scrollToItem(index = items.lastIndex)
    }
}
