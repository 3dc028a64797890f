/*
 * Turns each grid layout change into a flag for whether the last visible item lies within `index`
 * of the end, and feeds those flags to a ToggleCollector.
 */
package app.compose.sample

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.snapshotFlow

suspend fun GridScrollWatcher(
    gridState: LazyGridState,
    index: Int,
    loadMoreState: CheckState,
    onScrolled: () -> Unit,
) {
    MappingFlow(snapshotFlow { gridState.layoutInfo }, index, 0)
        .collect(
            collector = ToggleCollector(loadMoreState, onScrolled, 2)
        )
}
