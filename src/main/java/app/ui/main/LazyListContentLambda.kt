/*
 * Builds lazy-list content and handles clicks for several screens. The list builders only add
 * items to a LazyListScope, in the order they are called, and Compose renders those items lazily.
 * The click handlers write snapshot state first, then call a view model or the search history. The
 * lifecycle effect belongs inside a DisposableEffect so that its cleanup runs when it leaves
 * composition.
 */
package app.ui.main

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.LifecycleOwner
import app.draneto.buildSelectedTags
import app.compose.sample.ListBottomSpacer
import app.compose.sample.ListFooterState
import app.compose.sample.LoadMoreFooter
import app.compose.sample.TopBannerSection
import app.ui.VideoItemContent
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.ht.hantang.view.SearchActivity
import com.ht.hantang.viewmodel.MainViewModel
import com.ht.hantang.viewmodel.SquareViewModel
import com.ht.hantang.viewmodel.WelfareViewModel
import com.welderex.playlet.common.entity.FilterTagBean
import com.welderex.playlet.common.entity.VideoBean
import history.saveSearchKeyword

/**
 * The last two items both use MineListItem, one with the view model and one with the coin count
 * state.
 */
fun LazyListScope.LazyListContentLambda(context: Context, viewModel: MainViewModel, coinBalance: State<Int?>, wellfareCoinCount: State<Int?>) {
    item { FilterContainerRestart(context) }
    item { PlayPaySheet(viewModel, coinBalance) }
    item { MineListItem(viewModel) }
    item { MineListItem(wellfareCoinCount) }
}

fun DisposableEffectScope.WelfareWebViewLifecycleEffect(
    lifecycleOwner: LifecycleOwner,
    observerState: kotlin.jvm.internal.H_2,
    welfareViewModel: WelfareViewModel,
    webView: BridgeWebView
): DisposableEffectResult {
    // The observer is kept in a local so that the same instance can be removed on dispose.
    val observer = androidx.lifecycle.c_2(1, observerState, welfareViewModel)
    lifecycleOwner.lifecycle.addObserver(observer)
    return onDispose {
        lifecycleOwner.lifecycle.removeObserver(observer)
        // The web view is destroyed after the observer is detached, so it must not be reused once
        // this effect leaves composition.
        webView.destroy()
    }
}

fun SquareFilterTabSelected(
    selectedIndex: MutableIntState,
    filterTags: List<FilterTagBean>,
    selectedTagMap: SnapshotStateMap<Int, SnapshotStateList<String>>,
    squareViewModel: SquareViewModel,
    index: Int
) {
    // The index is stored and then read back, so the tags, category and request all use the new
    // tab. An index outside filterTags throws.
    selectedIndex.intValue = index
    val selectedTags = buildSelectedTags(selectedIndex.intValue, selectedTagMap[selectedIndex.intValue], filterTags)
    val category = filterTags[selectedIndex.intValue].category
    // Keys missing from the selected tags are sent as empty strings, not null.
    val year = selectedTags["year"] ?: ""
    val area = selectedTags["area"] ?: ""
    val plot = selectedTags["plot"] ?: ""
    squareViewModel.requestVideoList(1, category, year, area, plot)
}

fun SearchAssociateItemClick(
    searchText: MutableState<String>,
    activity: SearchActivity,
    keyboardController: SoftwareKeyboardController?,
    historyList: SnapshotStateList<String>,
    associateItem: VideoBean
) {
    searchText.value = associateItem.videoName
    activity.searchMode.intValue = activity.modeResult
    keyboardController?.hide()
    saveSearchKeyword(associateItem.videoName)
    // Newest keyword goes to the top of the history, without duplicates
    if (!historyList.contains(associateItem.videoName)) {
        // A keyword that is already in the list keeps its old position and is not moved to the
        // top.
        historyList.add(0, associateItem.videoName)
    }
}

fun LazyListScope.SearchResultList(
    results: List<VideoBean>,
    activity: SearchActivity,
    searchText: MutableState<String>,
    onItemClick: (VideoBean) -> Unit
) {
    // Items are identified only by position, and a new VideoItemContent is built for each item and
    // invoked with its index.
    items(results.size) { index ->
        with(VideoItemContent(results, activity, searchText, onItemClick)) { invoke(index) }
    }
}

fun <T> LazyListScope.VideoListWithFooter(
    bannerItems: List<*>?,
    videos: List<T>,
    footerState: ListFooterState,
    itemContent: @Composable LazyItemScope.(T) -> Unit
) {
    // The order is banner, videos, bottom spacer, then the load-more footer only while the footer
    // state reports it visible.
    if (!bannerItems.isNullOrEmpty()) {
        item { TopBannerSection(bannerItems) }
    }
    items(videos) { video ->
        itemContent(video)
    }
    item { ListBottomSpacer() }
    if (footerState.isFooterVisible()) {
        item { LoadMoreFooter(footerState) }
    }
}
