/*
 * Shows a ranked list of videos for one module and renders each entry as a row with a cover, a
 * rank badge, tags and a short introduction. RankingsPage asks the TheaterViewModel for page 1 and
 * then collects its resultFlow. Each new result is copied into a local observable list, which
 * drives a paginated column. That column asks the model for more data through loadMore when it
 * needs another page. RankItem draws one VideoBean and passes it to ImageState when the row is
 * tapped.
 */
package app.ui.shortdetails

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.compose.sample.PaginatedLazyColumnWithModifier
import app.compose.sample.MaxWidthRow as maxWidthRow
import app.compose.sample.MyImage as myImage
import com.ht.hantang.R
import com.ht.hantang.viewmodel.TheaterViewModel
import com.welderex.playlet.common.entity.VideoBean
import unnamed.ImageState

/**
 * 排行榜页面
 * @param module
 * @param model
 */
@JvmName("rankingsPage")
@Composable
fun RankingsPage(
    module: String,
    model: TheaterViewModel = viewModel(key = module) // 创建ViewModel
) {
    // Keyed on Unit, so page 1 for this module is requested once when the page enters composition,
    // not on each recomposition.
    LaunchedEffect (Unit) {
        model.loadTheaterList(1, module)
    }

    // 是否正在加载
    val loading = remember { mutableStateOf(false) }

    // 创建可观察的 SnapshotStateList
    val list = remember { mutableStateListOf<Any>() }

    // 监听 StateFlow
    val result by model.resultFlow.collectAsStateWithLifecycle()
    // The effect is keyed on the collected value, so it restarts every time resultFlow emits a new
    // result.
    LaunchedEffect(result) {
        // The list is cleared and refilled rather than appended to, so it always mirrors the body
        // of the latest result, with null entries dropped.
        list.clear()
        list.addAll(result.body.filterNotNull())
    }
    // The list is empty before the first result arrives, and also when a result body holds nothing
    // but nulls; in both cases a centred 200dp-wide image is shown instead of the list.
    if (list.isEmpty()) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            myImage(imgUrl = "", modifier = Modifier
                .width(200.dp)
                .align(Alignment.Center),
                hasRadius = false)
        }
    }
    else {
        // Only VideoBean items get a row. Any other item type renders nothing, though it still
        // takes a slot in the list.
        PaginatedLazyColumnWithModifier(
            modifier = Modifier,
            isLoading = loading.value,
            items = list,
            footer = emptyList(),
            bottomPadding = 0.dp,
            onLoadMore = {
                model.loadMore(module)
            },
            onItemClick = {
            },
            itemContent = { it, index ->
                when (it) {
                    is VideoBean -> {
                        // 调用子组件显示列表项
                        RankItem(it)
                    }
                    else -> {
                        // 处理不支持的数据类
                    }
                }
            }
        )
    }
}

/**
 * 排行榜列表子组件
 * @param videoBean
 */
@Composable
fun RankItem(videoBean: VideoBean) {
    // Resolved once per item and shared by both the tag chips and the introduction text.
    val textColor = colorResource(R.color.text_color_656570)
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(147.dp)
            .clickable {
                // A new ImageState is built from the current context and 0 on each tap, then
                // invoked with this row's bean.
                ImageState(context, 0)(videoBean)
            },
        verticalAlignment = Alignment.Top
    ) {
        // 封面图
        Box(
            modifier = Modifier
                .padding(top = 10.dp, end = 14.5.dp, bottom = 10.dp)
                .width(94.dp)) {
            // The cover fills the 94dp-wide box, minus its padding. The placeholder drawable
            // stands in until the URL's image is available.
            myImage(
                modifier = Modifier.fillMaxSize(),
                imgUrl = videoBean.vCoverUrl,
                holdDrawable = R.drawable.img_placeholder,
                imgSize = 50.dp,
            )
            // A rankNo of 0 means the item gets no badge at all.
            if (videoBean.rankNo != 0) {
                Box(
                    modifier = Modifier
                        .padding(3.dp)
                        .size(20.5.dp, 20.5.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // The medal image is chosen from the rank. For example, rankNo 2 uses rank_2,
                    // while rankNo 7 (or any value other than 1 to 3) falls through to rank_4.
                    Image(
                        painter = painterResource(
                            when(videoBean.rankNo) {
                                1 -> R.drawable.rank_1
                                2 -> R.drawable.rank_2
                                3 -> R.drawable.rank_3
                                else -> {
                                    R.drawable.rank_4
                                }
                            }
                        ),
                        contentDescription = null,
                        contentScale = ContentScale.FillWidth)
                    // Declared after the medal inside the same Box, so the number is drawn on top
                    // of it, centred.
                    Text(
                        text =videoBean.rankNo.toString(),
                        color = Color.White,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        modifier = Modifier.align(Alignment.Center),
                    )
                }
            }
        }
        // The text column has no explicit width. The introduction below always takes exactly three
        // lines, because minLines and maxLines are both 3, which keeps the text height the same
        // from row to row within the fixed 147dp row.
        Column(modifier = Modifier.fillMaxHeight(), verticalArrangement = Arrangement.Top) {
            // 按分隔符拆分
            val list = remember(videoBean.tags) {
                // Recomputed only when tags changes. For example, "A、B、C" splits into three
                // entries, while a string without the separator yields a single entry.
                videoBean.tags.split("、")
            }
            // 是否显示分类标签
            val isShow = remember(list) {derivedStateOf { list.size > 1 }}
            // 标题
            Text(
                text = videoBean.videoName,
                color = Color.Black,
                fontWeight = FontWeight.Medium,
                fontSize = 15.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = Modifier.padding(top = 18.dp)
            )
            // Tags are shown only when the split gives more than one entry. So "A、B" shows two
            // chips, but a single tag like "A" shows none.
            if (isShow.value == true) {
                // 分类标签
                maxWidthRow(
                    maxWidth = 241.dp,
                    spacing = 5.dp,
                    modifier = Modifier.padding(top = 10.5.dp),
                ) {
                    // One rounded chip is drawn per split entry, laid out by maxWidthRow within
                    // 241dp with 5dp spacing.
                    list.forEach {
                        Box(
                            modifier = Modifier
                                .background(
                                    shape = RoundedCornerShape(3.dp),
                                    color = Color.Black.copy(alpha = 0.06f)
                                )
                                .padding(horizontal = 4.5.dp, vertical = 2.5.dp)
                        ) {
                            // Each chip's text uses the shared grey colour at 11sp.
                            Text(
                                text = it,
                                color = textColor,
                                fontSize = 11.sp,
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }

            }
            // 简介
            Text(
                text = videoBean.introduction,
                color = textColor,
                fontSize = 11.5.sp,
                maxLines = 3,
                minLines = 3,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.padding(top = 12.dp)
            )
        }
    }

}
