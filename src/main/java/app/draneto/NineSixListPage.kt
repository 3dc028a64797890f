/*
 * Shows a two-column paginated grid of square items for one tag category, with the banner header
 * on top. Banner and result lists come from the view model's flows. An initial load runs once, and
 * each new result restarts a collector that is given the page state and the flag that allows the
 * next load.
 */
package app.draneto

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.runtime.currentComposer
import app.compose.sample.PaginatedLazyVerticalGrid
import unnamed.VideoItemContent
import com.ht.hantang.R
import com.ht.hantang.viewmodel.SquareViewModel
import com.welderex.playlet.common.entity.PageBean

/**
 * 广场详情的分页列表页，头部展示横幅
 */
@Composable
fun NineSixListPage(
    viewModel: SquareViewModel = viewModel(key = "nine_sex_list"),
    name: String = ""
) {

    val context: Context = LocalContext.current
    val isAddingData = remember { mutableStateOf(false) }
    val pageBean = remember { mutableStateOf(PageBean(1, 0, 0, 0)) }
    val banner = viewModel.listFlow.collectAsStateWithLifecycle()

    // Keyed on Unit, so the initial load runs only once while this page stays in composition.
    LaunchedEffect(Unit) { PageLoader(viewModel, name, pageBean)() }

    val resultBody = viewModel.resultFlow.collectAsStateWithLifecycle()
    LaunchedEffect(resultBody.value) { SnapshotCollector(viewModel, pageBean, isAddingData)() }

    // Load more only fires while isAddingData is true, requests pageNum + 1, then clears the flag,
    // so repeated scroll triggers issue no further request until the flag is set true again; null
    // entries are dropped before display.
    PaginatedLazyVerticalGrid(
        modifier = Modifier.padding(
            horizontal = dimensionResource(R.dimen.theater_list_card_horizontal_padding)
        ),
        enabled = false,
        entries = resultBody.value.body.filterNotNull().toMutableStateList<Any>(),
        columns = 2,
        content = { ListHeaderContent(context, banner) },
        onRefresh = { viewModel.loadSquareList(page = 1, tagCategory = name) },
        onLoadMore = { if (isAddingData.value) viewModel.loadSquareList(page = pageBean.value.pageNum + 1, tagCategory = name).also { isAddingData.value = false } },
        cusItem = { VideoItemContent(context, 2).invoke(it, currentComposer, 0) })
}
