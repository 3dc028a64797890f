/*
 * Draws one row of filter tags for one category within the current tab. On a tap, it stores the
 * new choice and reloads page one with year, area and plot values built from the tab's selections.
 * Selections live in selectionMap, keyed by tab index, with one chosen position per category row.
 */
package app.draneto

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ht.hantang.viewmodel.SquareViewModel
import com.welderex.playlet.common.entity.FilterTagBean
import com.welderex.playlet.common.entity.TagCategory

class FilterTagRow(
    private val tagIndex: Int,
    private val tags: List<FilterTagBean>,
    private val selectedIndex: MutableIntState,
    private val category: TagCategory,
    private val selectionMap: SnapshotStateMap<Int, SnapshotStateList<Int>>,
    private val viewModel: SquareViewModel,
) {
    @Composable
    internal operator fun invoke(scope: LazyGridItemScope) {
        // 最后一个筛选标签下方留一点距离
        val itemModifier =
            Modifier.padding(bottom = if (tagIndex == tags[selectedIndex.intValue].tagCategoryList.lastIndex) 5.dp else 0.dp)

        FilterLineContainer(
            modifier = itemModifier,
            titles = category.tagList,
            selectedIndex = selectionMap[selectedIndex.intValue]?.get(tagIndex) ?: 0,
            onClick = { tag ->
                // 更新所有筛选标签当前选中的状态
                selectionMap[selectedIndex.intValue] = mutableStateListOf<Int>().apply {
                    selectionMap[selectedIndex.intValue]?.let {
                        // 更新某个标签行的选中状态
                        it[tagIndex] = tag
                        addAll(it)
                    }
                }

                val selectedTag = buildSelectedTags(
                    selectedIndex.intValue,
                    selectionMap[selectedIndex.intValue], tags
                )
                viewModel.loadSquareList(
                    page = 1,
                    tagCategory = tags[selectedIndex.intValue].category,
                    selectedYear = selectedTag["year"] ?: "",
                    selectedArea = selectedTag["area"] ?: "",
                    selectedPlot = selectedTag["plot"] ?: "",
                )
            }
        )
    }
}
