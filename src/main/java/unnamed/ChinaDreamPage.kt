/*
 * Shows a paginated list of Chinese Dream videos for one tag, using a SquareViewModel instance
 * keyed by that tag. The list and tag flows are collected with lifecycle awareness. The first page
 * is requested once on entry, and the same loader is reused as the load-more callback, so every
 * page goes through loadChineDream. RecommendItemContent draws each row from its index and item.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ht.hantang.viewmodel.SquareViewModel
import app.compose.sample.PaginatedLazyColumnWithModifier

// 声明为Composable函数，表示该函数可以描述UI组件
@Composable
// 定义一个函数，用于显示中国梦相关页面
fun ChinaDreamPage(
    tag: String,
    // 通过viewModel函数获取SquareViewModel实例，使用tag作为key
    viewModel: SquareViewModel = viewModel(key = tag)
) {
    val listState by viewModel.listFlow.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // 使用LaunchedEffect副作用，当key为Unit时触发，执行loadSquareList函数
    LaunchedEffect(Unit) {
        // The Unit key means this runs once when the page enters composition, not on every
        // recomposition; later pages come only from the load-more lambda below.
        viewModel.loadChineDream()
    }
    // 使用collectAsStateWithLifecycle函数收集StateFlow的值，并将其转换为Compose的状态
    val tagList by viewModel.tagFlow.collectAsStateWithLifecycle()
    PaginatedLazyColumnWithModifier(
        // 使用Modifier设置组件的水平内边距
        Modifier.padding(horizontal = dimensionResource(id = 2131100690)),
        false,
        // 将tagList转换为可变状态列表
        tagList.toMutableStateList(),
        // 获取视频列表的状态值
        listState,
        // 设置每列之间的空间
        13.dp,
        // 定义加载更多的lambda函数
        { viewModel.loadChineDream() },
        remember { {} },
    ) { video, index ->
        // 定义每个视频项的内容
        RecommendItemContent(
            context).invoke(
            index,
            video,
            currentComposer, 0)
    }
}
