/*
 * Sets the end flag once the grid's first visible item index reaches the number of category rows
 * in the selected tab. For example, with 3 rows an index of 3 or more sets it true, and a lower
 * index sets it false.
 */
package app.draneto

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.welderex.playlet.common.entity.FilterTagBean

class ScrollEndCheck(
    private val isAtEnd: MutableState<Boolean>,
    private val gridState: LazyGridState,
    private val tags: List<FilterTagBean>,
    private val selectedIndex: MutableIntState,
) {
    internal suspend operator fun invoke() {
        isAtEnd.value = gridState.firstVisibleItemIndex >=
                tags[selectedIndex.intValue].tagCategoryList.size
    }
}
