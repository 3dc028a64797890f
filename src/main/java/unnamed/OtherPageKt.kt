/*
 * Shows one drama category as a paginated grid backed by a SquareViewModel. It starts a tag load
 * once, collects the view model's result flow, and on each new result restarts PageStateEffect,
 * which copies the result's page info into pageState and hasMore. Refresh reloads page 1.
 * Load-more runs LoadNextPageAction only while hasMore is true, so pagination waits on
 * PageStateEffect.
 */
package unnamed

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
import app.model.DramaCategory
import com.ht.hantang.R
import com.ht.hantang.viewmodel.SquareViewModel
import com.welderex.playlet.common.entity.PageBean
import app.compose.sample.OneLineThree
import app.compose.sample.PaginatedLazyVerticalGrid
import com.welderex.playlet.common.entity.VideoBean
import androidx.compose.ui.graphics.Color

@Composable
fun OtherPage(
    category: DramaCategory?,
    defaultNumber: String = "",
    seed: Color,
    viewModel: SquareViewModel = viewModel(key = category?.number ?: defaultNumber)
) {
    val number = category?.number ?: defaultNumber

    val hasMore = remember { mutableStateOf(false) }
    // Zeroed page info keeps hasMore false, so load-more does nothing until a result arrives.
    val pageState = remember { mutableStateOf(PageBean(0, 0, 0, 0)) }

    val context = LocalContext.current

    // Keyed on Unit, so the tag load runs once per entry into composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        SquareTagLoader(viewModel, number)()
    }

    val result = viewModel.resultFlow.collectAsStateWithLifecycle().value
    LaunchedEffect(result) {
        PageStateEffect(viewModel, pageState, hasMore, )
    }

    // Entries are rebuilt from result.body on every recomposition with null items dropped; each
    // item is cast to VideoBean and a click hands it to ImageState.
    PaginatedLazyVerticalGrid(
        modifier = Modifier.padding(
            horizontal = dimensionResource(R.dimen.dp_5)
        ),
        enabled = false,
        entries = result.body.filterNotNull().toMutableStateList<Any>(),
        onRefresh = { viewModel.loadSquareList(1, number) },
        onLoadMore = { if (hasMore.value) LoadNextPageAction(pageState, hasMore, viewModel, number).invoke() },
    ) { OneLineThree(hasSubTitle = false, bean = it as VideoBean, textColor = seed, onClick = { bean -> ImageState(context, 0)(bean!!) }) }
}
