/*
 * Animates a lazy grid to the first item of a given row, keeping the scrolling flag true while the
 * animation runs.
 */
package app.ui

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState

class GridScrollToItemAnimator(
    private val lazyGridState: LazyGridState,
    private val rowIndex: Int,
    private val columnCount: Int,
    private val scrolling: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        scrolling.value = true
        // Row 3 with 4 columns scrolls to item 12. The finally block clears the flag even if the
        // scroll is cancelled.
        try {
            lazyGridState.animateScrollToItem(rowIndex * columnCount)
        } finally {
            scrolling.value = false
        }
    }

}
