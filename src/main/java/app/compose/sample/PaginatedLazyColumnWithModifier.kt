/*
 * Draws a paged list and watches its scroll position for the end. An effect keyed on the list
 * state turns the layout into an at-end flag through snapshotFlow, and passes on only changes that
 * happen while not loading.
 */
package app.compose.sample

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.compose.noRippleClickable
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

/**
 * A column of items, then the footer entries, each drawn by itemContent with its position. When
 * the last row comes into view (and no load is under way) onLoadMore runs, once per arrival at
 * the end.
 */
@Composable
fun PaginatedLazyColumnWithModifier(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    items: List<Any?>,
    footer: List<Any?> = emptyList(),
    bottomPadding: Dp = 0.dp,
    onLoadMore: () -> Unit,
    onItemClick: () -> Unit = {},
    itemContent: @Composable (item: Any, index: Int) -> Unit
) {
    val listState = rememberLazyListState()
    // These updated-state holders let the effect read the latest isLoading and onLoadMore without
    // being restarted on recomposition.
    val loading = rememberUpdatedState(isLoading)
    val loadMore = rememberUpdatedState(onLoadMore)
    LazyColumn(
        modifier = modifier,
        state = listState,
        contentPadding = PaddingValues(bottom = bottomPadding),
        verticalArrangement = Arrangement.Top,
    ) {
        // Indexes run across both lists, so with 10 items the first footer entry is drawn at index
        // 10. Null entries keep their slot but draw nothing.
        itemsIndexed(items + footer) { index, item ->
            if (item != null) {
                androidx.compose.foundation.layout.Box(Modifier.noRippleClickable(onItemClick)) {
                    itemContent(item, index)
                }
            }
        }
    }
    LaunchedEffect(listState) {
        snapshotFlow {
            val info = listState.layoutInfo
            // With 10 rows this is true once row 9 shows, and with no rows it stays false. An
            // arrival while loading is dropped and is not retried when loading ends, because only
            // a change to true passes.
            info.totalItemsCount > 0 && (info.visibleItemsInfo.lastOrNull()?.index ?: -1) >= info.totalItemsCount - 1
        }.distinctUntilChanged().filter { it && !loading.value }.collect { loadMore.value() }
    }
}
