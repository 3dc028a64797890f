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
import app.compose.sample.PaginatedGrid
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
    // Paging starts at page 1. remember keeps this state across recompositions but not after the
    // page leaves composition.
    val pageBean = remember { mutableStateOf(PageBean(1, 0, 0, 0)) }
    val banner = viewModel.listFlow.collectAsStateWithLifecycle()

    // Keyed on Unit, so the first load runs once on entering composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { PageLoadEffect(viewModel, name, pageBean) }

    val resultBody = viewModel.resultFlow.collectAsStateWithLifecycle()
    // Keyed on resultBody.value, so each new result cancels the running collector and starts a
    // fresh one.
    LaunchedEffect(resultBody.value) { PageFlowCollector(viewModel, pageBean, isAddingData) }

    PaginatedGrid.PaginatedLazyVerticalGrid(
        modifier = Modifier.padding(
            horizontal = dimensionResource(R.dimen.theater_list_card_horizontal_padding)
        ),
        isAddingData = isAddingData.value,
        items = resultBody.value.body.toMutableStateList(),
        cellsCount = 2,
        headerContent = { ListHeaderContent(context, banner) },
        onRefresh = { PageRefreshEffect(viewModel, name) },
        onLoadMore = { PageLoadMoreEffect(viewModel, name, pageBean, isAddingData, expectedPage = 2) },
        item = { VideoItemContent(context, expectedPage = 2, item = it) })
}
