/*
 * Renders a pull-to-refresh LazyColumn with a load-more effect, in two overloads: one driven by a
 * caller-owned LazyListState, the other owning its list state, modifier and optional header. Each
 * overload remembers one CheckState whose enabled flag is rewritten from the enabled parameter on
 * every recomposition. The refresh action, the list content and the load-more block all share that
 * CheckState. A pull launches PaginatedRefreshAction in the composition's coroutine scope, while
 * the load-more block runs in a LaunchedEffect tied to the list state.
 */
package app.compose.sample

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.main.LazyListContentLambda

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PaginatedLazyColumn(
    lazyListState: LazyListState,
    enabled: Boolean,
    items: kotlin.collections.List<Any>,
    headers: kotlin.collections.List<Any> = emptyList(),
    itemVerticalPadding: Dp = 19.dp,
    onRefresh: () -> Unit,
    onLoadMore: () -> Unit,
    item: @Composable LazyItemScope.(Any) -> Unit
) {

    // Remembered without keys, so one CheckState lives as long as this composable. The also block
    // still runs on each recomposition, so helpers holding this instance see the latest enabled
    // value without being rebuilt.
    val canRequest = remember {
        CheckState()
    }.also {
        it.enabled = enabled
    }
    // The indicator shows as refreshing exactly while enabled is true; for example, enabled = true
    // keeps it spinning.
    val refreshing = canRequest.enabled
    val coroutineScope = rememberCoroutineScope()

    // The refresh action is keyed on onRefresh and the scope only; canRequest needs no key because
    // its instance never changes.
    val pullRefreshState =
        rememberPullRefreshState(
            refreshing = refreshing,
            onRefresh = remember(onRefresh, coroutineScope) {
                // Refresh runs in the composition's coroutine scope
                PaginatedRefreshAction(coroutineScope, canRequest, onRefresh, 1)
            })

    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .pullRefresh(pullRefreshState),
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = lazyListState,
            verticalArrangement = Arrangement.spacedBy(itemVerticalPadding),
            content = remember(headers, items, item) {
                // Rebuilt only when headers, items or the item slot change; flag updates reach it
                // through the shared canRequest.
                LazyListContentLambda(headers, items, canRequest, item, 5)
            },
        )
        // Declared after the list inside the Box, so it draws on top of the list.
        PullRefreshIndicator(
            refreshing,
            pullRefreshState,
            Modifier.align(Alignment.TopCenter),
        )
    }

    // The effect restarts only when the list state object changes; a new block produced by a
    // changed onLoadMore alone does not restart it.
    LaunchedEffect(
        key1 = lazyListState,
        block = remember(lazyListState, onLoadMore) {
            StateColumnLoadMoreBlock(lazyListState, canRequest, onLoadMore)
        }
    )
}

/**
 * Works the same way, but the list state is created here, so callers cannot read or drive
 * scrolling; mode 0 and ColumnLoadMoreBlock are used.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PaginatedLazyColumn(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    items: kotlin.collections.List<Any>,
    headers: kotlin.collections.List<Any> = emptyList(),
    itemVerticalPadding: Dp = 19.dp,
    onRefresh: () -> Unit,
    onLoadMore: () -> Unit,
    header: (@Composable () -> Unit)? = null,
    item: @Composable LazyItemScope.(Any) -> Unit
) {

    val canRequest = remember {
        CheckState()
    }.also {
        it.enabled = enabled
    }
    val listState = rememberLazyListState()
    val refreshing = canRequest.enabled
    val coroutineScope = rememberCoroutineScope()

    val pullRefreshState =
        rememberPullRefreshState(
            refreshing = refreshing,
            onRefresh = remember(coroutineScope, onRefresh) {
                // Refresh runs in the composition's coroutine scope
                PaginatedRefreshAction(coroutineScope, canRequest, onRefresh, 0)
            })

    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier
            .pullRefresh(pullRefreshState)
    ) {

        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            verticalArrangement = Arrangement.spacedBy(itemVerticalPadding),
            content = remember(headers, header, items, item) {
                LazyListContentLambda(headers, items, canRequest, item, 5, header)
            },
        )
        PullRefreshIndicator(
            refreshing,
            pullRefreshState,
            Modifier.align(Alignment.TopCenter),
        )
    }

    LaunchedEffect(
        key1 = listState,
        block = remember(listState, onLoadMore) {
            ColumnLoadMoreBlock(listState, canRequest, onLoadMore)
        }
    )
}
