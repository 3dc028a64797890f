/*
 * Shows the AI contest works from the theater view model as a two-column paginated grid, along
 * with a banner header that carries a title. On first composition it requests the current page of
 * the fixed contest category. Each result in the view model's flow is cast to a list bean whose
 * non-null items become grid entries, drawn as video items. A collector keeps pageModel in step
 * with the newest result and clears isRefreshing, which load-more sets before it asks for the next
 * page; refresh asks for page 1.
 */
package app.draneto

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.compose.sample.PaginatedLazyVerticalGrid
import app.compose.sample.VideoItem
import com.welderex.playlet.common.entity.VideoBean
import unnamed.ImageState
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ht.hantang.R
import com.ht.hantang.viewmodel.TheaterViewModel
import com.welderex.playlet.common.entity.BaseListBean
import com.welderex.playlet.common.entity.PageBean

/**
 * AI破界者大赛作品列表页面
 */
@Composable
fun AIListPage(
    model: TheaterViewModel = viewModel(key = "ai_list"),
) {

    // Context opens the drama page of a work that is tapped.
    val context = LocalContext.current

    // Passed to the grid as enabled; it is true from a load-more request until the next result is
    // collected.
    val isRefreshing = remember { mutableStateOf(false) }

    val pageModel: MutableState<PageBean> = remember { mutableStateOf(PageBean(1,0,0,0)) }

    //请求ai大赛作品集列表
    val theaterDetailResultDto = model.resultFlow.collectAsStateWithLifecycle()

    LaunchedEffect(Unit) {
        model.loadAIList(pageModel.value.pageNum, "AI破界者大赛")
    }

    // The cast is unchecked: the flow's value must be a BaseListBean, or this line throws.
    val listBean = theaterDetailResultDto.value as BaseListBean<VideoBean?>

    // Restarts whenever listBean changes, which cancels the previous collector and starts a new
    // one on the same flow.
    LaunchedEffect (listBean) {
        model.resultFlow.collect {
            val listBean = it as BaseListBean<VideoBean?>

            // The page numbers of the newest result; load-more reads them when it is called.
            pageModel.value = listBean.page

            // Ends the refreshing state that load-more set.
            isRefreshing.value = false
        }
    }


    PaginatedLazyVerticalGrid(
        modifier = Modifier.padding(
            horizontal = dimensionResource(id = R.dimen.padding_normal)
        ),
        enabled = isRefreshing.value,
        entries = listBean.body.filterNotNull().toMutableStateList<Any>(),
        columns = 2,
        cusItem = {
            VideoItem(it as VideoBean, null, ImageState(context, 0))
        },
        onRefresh = {
            model.loadAIList(1, "AI破界者大赛")
        },
        onLoadMore = {
            //加载下一页
            if (pageModel.value.pageNum < pageModel.value.totalPage) {
                // Set before the request so that the collector can clear it. For example, pageNum
                // 1 of totalPage 3 loads page 2, while 3 of 3 loads nothing.
                isRefreshing.value = true
                model.loadAIList(pageModel.value.pageNum + 1, "AI破界者大赛")
            }
        },
    )

}


/**
 * header
 */
@Composable
fun BannerPage(
) {

    // Header: a full-width banner stretched to 206 dp high, followed by the left-aligned section
    // title.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Image(
            painter = painterResource(id = R.drawable.banner_bg),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(206.dp),
            contentScale = ContentScale.FillBounds
        )
        Text(
            text = "作品展示",
            modifier = Modifier
                .padding(top = 15.dp),
            textAlign = TextAlign.Start,
            color = Color.Black,
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium
        )
    }
}
