package app.compose.sample

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * PaginatedLazyColumn's load-more watch (the list form of GridScrollWatcher): each time the list
 * comes to show its last item, [onLoadMore] runs, unless the list is refreshing ([state] enabled).
 */
class StateColumnLoadMoreBlock(
    private val listState: LazyListState,
    private val state: CheckState,
    private val onLoadMore: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snapshotFlow {
            val info = listState.layoutInfo
            info.totalItemsCount > 0 && (info.visibleItemsInfo.lastOrNull()?.index ?: 0) >= info.totalItemsCount - 1
        }.distinctUntilChanged().collect { atEnd -> if (atEnd && !state.enabled) onLoadMore() }
    }
}

/** The same watch for the overload that keeps its own list state. */
typealias ColumnLoadMoreBlock = StateColumnLoadMoreBlock
