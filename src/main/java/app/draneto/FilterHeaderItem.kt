package app.draneto

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ht.hantang.viewmodel.SquareViewModel
import com.welderex.playlet.common.entity.FilterTagBean

/**
 * The filter grid's header: the row of tag groups (短剧, 电视剧 …) while headerState says there is
 * more than one. Picking a group reloads page 1 of it with the tags picked in that group.
 */
class FilterHeaderItem(
    private val headerState: State<*>,
    private val selectedIndex: MutableIntState,
    private val filterTags: List<*>,
    private val viewModel: SquareViewModel,
    private val selectedTags: SnapshotStateMap<*, *>,
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        if (headerState.value != true) return
        val groups = filterTags as List<FilterTagBean>
        FilterLineContainer(Modifier.padding(bottom = 5.dp), groups.map { it.tagName }, selectedIndex.intValue) { index ->
            selectedIndex.intValue = index
            val picked = buildSelectedTags(index, selectedTags[index] as SnapshotStateList<Int>?, groups)
            viewModel.loadSquareList(
                page = 1,
                tagCategory = groups[index].category,
                selectedYear = picked["year"],
                selectedArea = picked["area"],
                selectedPlot = picked["plot"],
            )
        }
    }
}
