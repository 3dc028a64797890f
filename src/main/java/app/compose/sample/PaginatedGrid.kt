/*
 * Shows entries in a fixed-column lazy grid with pull-to-refresh, an image when the list is empty,
 * and a scroll watcher for loading more. One remembered CheckState ties these together. Its
 * enabled flag mirrors the caller's refresh flag and drives the indicator. Its checked flag is set
 * by LoadingRunner around onRefresh and reset to !enabled on every recomposition. Its visible flag
 * is cleared once the grid has scrolled away from the top. GridScrollWatcher receives the same
 * state, grid state and column count, along with onLoadMore.
 */
@file:JvmName("PaginatedGrid")

package app.compose.sample

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

/** [PaginatedLazyVerticalGrid] does the boilerplate arrangement work to make infinite
 * scrolling work with a grid. It takes care of calling onLoadMore at the right time. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PaginatedLazyVerticalGrid(
  modifier: Modifier = Modifier,
  enabled: Boolean,
  entries: SnapshotStateList<Any>,
  columns: Int = 3,
  content: (@Composable () -> Unit)? = null,
  onRefresh: () -> Unit,
  onLoadMore: () -> Unit,
  cusItem: @Composable (useless: Any) -> Unit,
) {

  val state = remember{CheckState()}
  state.enabled = enabled//刷新时
  // Loading more is allowed while no refresh runs.
  state.checked = !enabled
  val coroutineScope = rememberCoroutineScope();
  val gridState = rememberLazyGridState()

  val pullRefreshState = rememberPullRefreshState(
    refreshing = state.enabled,
    onRefresh = {
      coroutineScope.launch{
        // onRefresh is a plain function, so it runs to completion on the launched coroutine, with
        // checked held true around it.
        LoadingRunner(state,onRefresh)//刷新
      }
    },
  )

  Box(
    modifier
      .pullRefresh(pullRefreshState),
    contentAlignment = Alignment.Center){
    LazyVerticalGrid(
      columns = GridCells.Fixed(columns),
      modifier = Modifier.fillMaxSize(),
      state = gridState,
      verticalArrangement = Arrangement.spacedBy(10.5.dp),
      horizontalArrangement = Arrangement.spacedBy(6.dp),
    ) {
      // When content is given, every cell renders that same content and the entry is ignored;
      // otherwise cusItem receives the entry.
      itemsIndexed(entries) { _, entry ->
        if (content != null) {
          content()
        } else {
          cusItem(entry)
        }
      }
    }
    if(entries.isEmpty()){
      MyImage(
        modifier = Modifier.padding(top = 50.dp).width(200.dp),
        "",
        hasRadius = false,
        imgSize = 155.5.dp
      )
    }
    PullRefreshIndicator(
      refreshing = state.enabled,
      state = pullRefreshState,
      Modifier.align(Alignment.TopCenter),
    )
  }

  // once the list has scrolled away from the top, reset the visible flag
  val showTop by remember(gridState.layoutInfo.totalItemsCount) {
    // Recreated whenever the total item count changes. Example: during a scroll with item 0 first
    // and an offset of 600 px, the result is true; at an offset of 300 px, it is false.
    derivedStateOf{
      val firstVisibleItem = gridState.layoutInfo.visibleItemsInfo.firstOrNull()
      (if(firstVisibleItem != null){
        if(firstVisibleItem.index == 0){
          gridState.firstVisibleItemScrollOffset > 500
        }else{
          true
        }
      }else{
        false
      })
      && gridState.isScrollInProgress
      && state.visible
    }
  };
  // Clears visible only once; after that, showTop stays false because it requires state.visible.
  if(showTop && state.visible){
    state.visible = false
  }

  // watch for scrolling to the end of list
  LaunchedEffect(gridState) {
    // Keyed on gridState, so the watcher starts once and is cancelled when this composable leaves
    // the composition.
    GridScrollWatcher(gridState, columns, state, onLoadMore)
  };
}
