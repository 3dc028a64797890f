package app.ui.main

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.ui.shortdetails.RankingsPage
import app.ui.shortdetails.tabText
import app.viewmodel.tasks.FilterListLoader
import app.viewmodel.tasks.filterListCoroutine
import app.viewmodel.tasks.placeholderListCoroutine
import com.ht.hantang.view.SearchActivity
import com.ht.hantang.viewmodel.SearchViewModel
import com.ht.hantang.viewmodel.TheaterViewModel
import com.welderex.playlet.common.entity.TagBean

/**
 * Runs for each new channel list of TheaterContainerPage: asks for the channels and the tag tabs
 * while there are none, then keeps tabList (the tag tabs of ChildPage) in step with tabFlow.
 * showElfIconState at the tab count means no tab is singled out, so ChildPage shows the elf icon.
 */
suspend fun TheaterLoadLaunch(
    model: TheaterViewModel,
    tabList: SnapshotStateList<String>,
    showElfIconState: MutableIntState,
) {
    if (model.listFlow.value.isEmpty()) model.loadParentTitle()
    if (model.tabFlow.value.isEmpty()) model.loadChildTitle()
    model.tabFlow.collect { tabs ->
        tabList.clear()
        tabList.addAll(tabs.filterIsInstance<String>())
        showElfIconState.intValue = tabList.size
    }
}

/**
 * Loads what the theater's top bar shows: the search bar's rolling hints, the filter page's tags
 * (/square/tag/list) and the theater's tag groups (/square/find/tag/list, into bannerFlow).
 */
suspend fun TagLaunch(searchModel: SearchViewModel, model: TheaterViewModel) {
    searchModel.placeholderListCoroutine()
    searchModel.filterListCoroutine()
    FilterListLoader(model).load()
}

/** Copies the names of the tag groups in bannerFlow into tabTagFlow. */
fun BannerLaunch(model: TheaterViewModel, tabTagFlow: SnapshotStateList<String>) {
    tabTagFlow.clear()
    tabTagFlow.addAll(model.bannerFlow.value.filterIsInstance<TagBean>().map { it.tagName })
}

/** The theater's search bar opens the search page. */
fun SearchEntry(context: Context) {
    com.ht.hantang.view.SearchActivity.start(context)
}

/** A tag tab of ChildPage: tabs named "…榜单" show the rankings, the others the tag's videos. */
@Composable
fun TitleBarPage(titleList: List<String>, page: Int) {
    val title = titleList[page]
    if (title.contains("榜单")) RankingsPage(title) else tabText(title)
}
