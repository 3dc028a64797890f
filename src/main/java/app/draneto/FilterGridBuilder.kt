/*
 * Fills a lazy grid with a filter screen. It adds a header, then one row for each tag category of
 * the selected filter tab that has tags, then either the video results or a single placeholder.
 * The selected tab and the result list are read through Compose state, so the grid content follows
 * those values. Every span lambda comes from GridItemSpanAndDivider and uses the same span count.
 */
package app.draneto

import android.content.Context
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.ht.hantang.viewmodel.SquareViewModel
import com.welderex.playlet.common.entity.BaseListBean
import com.welderex.playlet.common.entity.FilterTagBean
import com.welderex.playlet.common.entity.VideoBean
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.compose.sample.OneLineThree
import unnamed.ImageState

class FilterGridBuilder(
    private val filterTags: List<*>,
    private val selectedIndex: MutableIntState,
    private val span: Long,
    private val headerState: State<*>,
    private val viewModel: SquareViewModel,
    private val selectedTags: SnapshotStateMap<*, *>,
    private val listState: State<*>,
    private val context: Context
) : (LazyGridScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyGridScope) {
        val header = FilterHeaderItem(headerState, selectedIndex, filterTags, viewModel, selectedTags)
        // The cast gives the grid the span lambda type it expects; mode 0 returns
        // GridItemSpan(span).
        scope.item(span = GridItemSpanAndDivider(span, 0) as LazyGridItemSpanScope.() -> GridItemSpan) {
            header(this)
        }
        (filterTags[selectedIndex.intValue] as FilterTagBean).tagCategoryList.forEachIndexed { index, category ->
            val tags = category.tagList
            // Categories whose tag list is null or empty add no grid item at all.
            if (!tags.isNullOrEmpty()) {
                val tagsItem = FilterTagRow(index, filterTags as List<FilterTagBean>, selectedIndex, category, selectedTags as SnapshotStateMap<Int, SnapshotStateList<Int>>, viewModel)
                scope.item(span = GridItemSpanAndDivider(span, 1) as LazyGridItemSpanScope.() -> GridItemSpan) {
                    tagsItem(this)
                }
            }
        }
        // The result list is read from state here, and again below with a non-null assertion after
        // the emptiness check.
        val body = (listState.value as BaseListBean<*>).body
        if (!body.isNullOrEmpty()) {
            val items = (listState.value as BaseListBean<*>).body!!
            // Tapping a video builds an ImageState in mode 0 and applies it to the bean at that
            // index.
            val renderer = { index: Int -> ImageState(context, 0)(items[index] as VideoBean) }
            // Each video gets the default one-cell span, and ItemAccessor gives a null content
            // type for every index.
            scope.items(items.size, null, null, ItemAccessor(items, 2)) { index ->
                OneLineThree(Modifier, false, bean = items[index] as VideoBean, textColor = Color.Black, onClick = { renderer(index) })
            }
        } else {
            // When there are no results, one item spanning span cells shows the placeholder image.
            scope.item(
                span = GridItemSpanAndDivider(span, 2) as LazyGridItemSpanScope.() -> GridItemSpan,
                content = { with(FilterInputLambda) { Content() } }
            )
        }
    }
}
