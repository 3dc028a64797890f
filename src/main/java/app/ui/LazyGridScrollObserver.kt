/*
 * Watches the grid's first visible item index as a flow and hands each value to
 * ScrollIndexCollector, together with the item labels, the scrolling flag, the grid state and the
 * offset state.
 */
package app.ui

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import app.playback.FlowConverters

class LazyGridScrollObserver(
    private val lazyGridState: LazyGridState,
    private val firstVisibleItem: State<List<String>>,
    private val scrolling: MutableState<Boolean>,
    private val scrollOffset: MutableIntState
) {
    suspend operator fun invoke() {
        // snapshotFlow re-reads the index after snapshot changes and emits only when the value
        // differs from the last one.
        val firstVisibleItemIndex = snapshotFlow { lazyGridState.firstVisibleItemIndex }
        FlowConverters.toFlow(firstVisibleItemIndex).collect(ScrollIndexCollector(firstVisibleItem, scrolling, lazyGridState, scrollOffset))
    }

}
