/*
 * Shows the square view model's list for the given category as a two-column paginated grid. On
 * first composition it requests the page that pageModel holds, and each result in the view model's
 * flow is cast to a list bean whose non-null items fill the grid. A watcher copies each result's
 * page numbers into pageModel and clears isRefreshing, which load-more sets before it requests the
 * next page.
 */
package app.draneto

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import app.compose.sample.PaginatedLazyVerticalGrid
import com.welderex.playlet.common.entity.VideoBean
import unnamed.VideoItemContent
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ht.hantang.R
import com.ht.hantang.viewmodel.SquareViewModel
import com.welderex.playlet.common.entity.BaseListBean
import com.welderex.playlet.common.entity.PageBean

/**
 * 活动列表分页页面
 */
@Composable
fun ActivityListPage(
    model: SquareViewModel = viewModel(key = "activity_list"),
    category: String = ""
) {

    val context = LocalContext.current

    val isRefreshing = remember { mutableStateOf(false) }

    // Remembered across recompositions; both the first request and load-more read pageNum from it.
    val pageModel: MutableState<PageBean> = remember { mutableStateOf(PageBean(1, 0, 0, 0)) }

    //请求活动列表
    val squareDetailResultDto = model.resultFlow.collectAsStateWithLifecycle()
    LaunchedEffect(Unit) {
        ActivityPageLoader(model, category, pageModel)
    }
    // The flow's value must be a BaseListBean, otherwise this cast throws.
    val squareListBean = squareDetailResultDto.value as BaseListBean<VideoBean?>

    //数据更新后同步分页状态
    LaunchedEffect(squareListBean) {
        // Keyed on the list, so each new result restarts the watcher.
        PageNumWatcher(model, pageModel,isRefreshing)
    }

    PaginatedLazyVerticalGrid(
        modifier = Modifier.padding(
            horizontal = dimensionResource(id = R.dimen.padding_normal)
        ),
        enabled = isRefreshing.value,
        entries = squareListBean.body.filterNotNull().toMutableStateList<Any>(),
        columns = 2,
        cusItem = {
            VideoItemContent(context, 1).invoke(it, currentComposer, 0)
        },
        onRefresh = {
            model.loadSquareList(1, category)
        },
        onLoadMore = {
            //加载下一页
            if (pageModel.value.pageNum < pageModel.value.totalPage) {
                // For example, pageNum 2 of totalPage 5 requests page 3, while 5 of 5 loads
                // nothing.
                isRefreshing.value = true
                model.loadSquareList(pageModel.value.pageNum + 1, category)
            }
        },
    )

}
