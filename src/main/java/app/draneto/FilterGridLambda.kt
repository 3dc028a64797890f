/*
 * Fills a lazy grid with an optional header, then one cell per value in the snapshot list, then a
 * footer that appears only while the footer state is checked. The header and the footer both use
 * GridSpanProvider with the same index, with selector 0 for the header and 1 for the footer.
 */
package app.draneto

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.compose.sample.CommentItemBuilder
import app.compose.sample.GridFooterState
import app.compose.sample.GridSpanProvider

class FilterGridLambda(
    private val primary: (@Composable () -> Unit)?,
    private val secondary: SnapshotStateList<Int>,
    private val items: GridFooterState,
    private val index: Int,
    private val viewModel: @Composable (Int) -> Unit,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val TagCategory = primary
        val firstVisibleItemIndex = secondary
        val PageBean = items
        val FilterTagBean = viewModel
        // The argument must be a LazyGridScope, or the cast throws a ClassCastException.
        val lazyGridScope = (value as LazyGridScope)
        TagCategory?.let {
            lazyGridScope.item(span = GridSpanProvider(index, 0)) {
                it()
            }
        }

        // Each cell passes the value at its position to the viewModel composable lambda.
        lazyGridScope.items(
            count = firstVisibleItemIndex.size,
            contentType = ItemAccessor(firstVisibleItemIndex, 12),
        ) { position ->
            FilterTagBean(firstVisibleItemIndex[position])
        }

        if (PageBean.checked) {
            lazyGridScope.item(span = GridSpanProvider(index, 1)) {
                CommentItemBuilder(PageBean)
            }
        }
    }
}
