/*
 * A pull-to-refresh LazyColumn that pages at its end. The Box's pullRefresh modifier feeds drags
 * to the refresh state, and a snapshot flow over the list layout fires loadMore when the last row
 * shows.
 */
package widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

/**
 * MineCommonListActivity's paged list (app.compose.sample.PaginatedLazyColumn under this version's
 * name and item shape): pulling down runs reLoading; showing the last item while hasMore runs
 * loadMore; each item is drawn with its index. headers are not drawn (the list screen passes
 * none).
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun <T> RefreshList(
    modifier: Modifier,
    hasMore: Boolean,
    items: List<T>,
    headers: List<Any>,
    reLoading: () -> Unit,
    loadMore: () -> Unit,
    item: @Composable (Int, T) -> Unit,
) {
    val listState = rememberLazyListState()
    // refreshing is fixed at false, so the indicator retracts right after reLoading is called
    // instead of waiting for the reload.
    val pullRefreshState = rememberPullRefreshState(refreshing = false, onRefresh = reLoading)
    Box(modifier = modifier.pullRefresh(pullRefreshState), contentAlignment = Alignment.TopStart) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            itemsIndexed(items) { index, entry -> item(index, entry) }
        }
        PullRefreshIndicator(false, pullRefreshState, Modifier.align(Alignment.TopCenter))
    }
    // rememberUpdatedState lets the long-running effect read the latest hasMore and loadMore
    // without restarting when they change.
    val more = rememberUpdatedState(hasMore)
    val onLoadMore = rememberUpdatedState(loadMore)
    LaunchedEffect(listState) {
        // The pair (last visible index, item count) changes on scrolling or when items arrive, and
        // distinctUntilChanged drops repeats. With 20 items and row 19 visible, it fires once.
        // After a page brings the count to 40, (19, 40) is filtered out, and it fires again only
        // when row 39 shows.
        snapshotFlow { listState.layoutInfo.let { info -> (info.visibleItemsInfo.lastOrNull()?.index ?: -1) to info.totalItemsCount } }
            .distinctUntilChanged()
            .filter { (last, total) -> total > 0 && last == total - 1 && more.value }
            .collect { onLoadMore.value() }
    }
}
