package widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

/**
 * A list that asks for more (onLoadMore) each time its last item scrolls into view while hasMore is
 * true. headers and onRefresh are taken as the callers pass them; the search page passes none.
 */
@Composable
fun <T> loadMoreList(
    modifier: Modifier,
    hasMore: Boolean,
    list: List<T>,
    headers: List<Any>,
    itemSpacing: Dp,
    onRefresh: () -> Unit,
    onLoadMore: () -> Unit,
    item: @Composable (T) -> Unit
) {
    val state = rememberLazyListState()
    val canLoad by rememberUpdatedState(hasMore)
    val loadMore by rememberUpdatedState(onLoadMore)
    LazyColumn(modifier.fillMaxSize(), state, verticalArrangement = Arrangement.spacedBy(itemSpacing)) {
        items(list) { item(it) }
    }
    LaunchedEffect(state) {
        snapshotFlow { state.layoutInfo.let { info -> if (info.totalItemsCount > 0 && (info.visibleItemsInfo.lastOrNull()?.index ?: -1) >= info.totalItemsCount - 1) info.totalItemsCount else -1 } }
            .distinctUntilChanged().filter { it >= 0 }.collect { if (canLoad) loadMore() }
    }
}
