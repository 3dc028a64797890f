/*
 * Each tag tab gets its own TheaterViewModel, keyed by the module, which loads page 1 once and
 * feeds resultFlow. Every new result recomputes hasMore, and the grid's load-more call goes
 * through only while hasMore is set.
 */
@file:JvmName("TabTextComposable")

package app.ui.shortdetails

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.compose.sample.PaginatedLazyVerticalGrid
import app.compose.sample.VideoItem
import com.ht.hantang.viewmodel.TheaterViewModel
import com.welderex.playlet.common.entity.VideoBean
import unnamed.ImageState

/**
 * 标签页: the videos of one tag tab (/find/video/list, module = the tab's title) in a three-column
 * grid; reaching its end loads the next page while the last one said there are more.
 */
@Composable
fun tabText(
    module: String,
    model: TheaterViewModel = viewModel(key = module)
) {
    val context = LocalContext.current
    LaunchedEffect(Unit) {
        // The Unit key makes this run on first composition only; a pull refresh repeats the same
        // page-1 load.
        model.loadTheaterList(1, module)
    }
    val result by model.resultFlow.collectAsStateWithLifecycle()
    val hasMore = remember { mutableStateOf(false) }
    LaunchedEffect(result) {
        // For example, page 2 of 3 leaves more to load, and page 3 of 3 does not.
        hasMore.value = result.page.pageNum < result.page.totalPage
    }
    PaginatedLazyVerticalGrid(
        modifier = Modifier.padding(top = 5.dp),
        enabled = false,
        entries = result.body.filterNotNull().toMutableStateList<Any>(),
        onRefresh = { model.loadTheaterList(1, module) },
        onLoadMore = {
            if (hasMore.value) {
                // Cleared before the request, so repeated end-of-list calls start one load; the
                // next result sets it again.
                hasMore.value = false
                model.loadMore(module)
            }
        },
    ) { bean ->
        VideoItem(bean as VideoBean, null, ImageState(context, 0))
    }
}
