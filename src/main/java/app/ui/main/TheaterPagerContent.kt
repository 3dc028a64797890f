/*
 * Renders one page of the theater pager by choosing a screen from the id of that page's TitleBean.
 * Id 0 shows a nested child pager. Constant ids from AppConstants show the AI list or a welfare
 * web view that can swipe the outer pager. Ids 6, 21 and 22 open dedicated pages, and every other
 * id falls back to a category page.
 */
package app.ui.main

import android.text.TextUtils
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.viewmodel.compose.viewModel
import app.model.DramaCategory
import unnamed.ChinaDreamPage
import unnamed.OtherPage
import app.draneto.AIListPage
import app.draneto.ActivityListPage
import app.draneto.NineSixListPage
import com.ht.hantang.AppConstants
import com.ht.hantang.viewmodel.MainViewModel
import com.ht.hantang.viewmodel.WelfareViewModel
import com.welderex.playlet.common.entity.TitleBean
import kotlinx.coroutines.CoroutineScope

internal class TheaterPagerContent(
    private val items: State<List<TitleBean>>,
    private val tabs: SnapshotStateList<String>,
    private val pagerState: PagerState,
    private val selectedIndex: MutableIntState,
    private val mainViewModel: MainViewModel,
    private val welfareUrl: MutableState<Boolean>,
    private val outerPagerState: PagerState,
    private val coroutineScope: CoroutineScope
) {
    @Composable
    operator fun invoke(
        scope: PagerScope,
        page: Int
    ) {
        // page must be a valid index into items, or this lookup throws.
        if (items.value[page].id == 0) {
            // With no tab titles, the id-0 page renders nothing instead of an empty child pager.
            if (tabs.isNotEmpty()) {
                // Remembered so that recompositions reuse one FlagResetAction, built with
                // welfareUrl and 8, as the child page's callback.
                val onReset = remember { FlagResetAction(welfareUrl, 8) }
                ChildPage(pagerState, tabs, selectedIndex, onReset::invoke)
            }
        } else {
            if (items.value[page].id == AppConstants.sentinelMax) {
                AIListPage()
            } else if (listOf(AppConstants.sentinelLarge, AppConstants.sentinelNearMax).contains(items.value[page].id)) {
                // y starts at 0 and alpha at 100, and both survive recomposition. The swipe
                // listener gets them along with the outer pager and scope.
                val y = remember { mutableFloatStateOf(0f) }
                val alpha = remember { mutableFloatStateOf(100f) }
                // Both welfare ids request WelfareViewModel under the same key, so they share one
                // instance from the same owner.
                WelfarePageWebView(
                    Modifier.fillMaxSize(),
                    items.value[page].mediaInfo,
                    12,
                    mainViewModel,
                    viewModel<WelfareViewModel>(key = "YJ_1"),
                    PagerSwipeListener(outerPagerState, coroutineScope, y, alpha)
                )
            } else {
                when (items.value[page].id) {
                    6 -> ChinaDreamPage(items.value[page].id.toString())
                    21 -> ActivityListPage(category = items.value[page].id.toString())
                    22 -> NineSixListPage(name = items.value[page].id.toString())
                    else -> {
                        // Other tabs show the category whose number matches the tab id, if any
                        val category = DramaCategory.entries.firstOrNull {
                            TextUtils.equals(it.number, items.value[page].id.toString())
                        }
                        // For example, id 9 becomes "9". If an entry's number is "9", that entry
                        // and its number are passed. Otherwise the category is null and "9" is
                        // passed.
                        if (category != null) {
                            OtherPage(category, category.number, Color.Black)
                        } else {
                            OtherPage(null, items.value[page].id.toString(), Color.Black)
                        }
                    }
                }
            }
        }
    }
}
