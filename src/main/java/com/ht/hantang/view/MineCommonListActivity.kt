/*
 * Shows one of four personal lists (history, category, favorites, account) chosen by the list type
 * the starting intent carries, as a paged, refreshable Compose list. loadList sends each list type
 * to the matching UserViewModel loader, and the screen then renders whatever
 * UserViewModel.commonList emits, whatever the type. For CategoryList, SquareViewModel.titleList
 * supplies the tabs, and the selected tab's mediaName picks the category to load. An edit toggle
 * shows a bottom bar whose select-all and remove actions work on one shared selection list, which
 * the list rows also fill.
 */
package com.ht.hantang.view

import android.content.SharedPreferences
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ht.hantang.viewmodel.DatabaseViewModel
import com.ht.hantang.viewmodel.PlayViewModel
import com.ht.hantang.viewmodel.SquareViewModel
import com.ht.hantang.viewmodel.UserViewModel
import com.welderex.playlet.common.base.BaseApplication
import com.welderex.playlet.common.entity.PageBean
import com.welderex.playlet.common.entity.TitleBean
import dagger.hilt.android.AndroidEntryPoint
import app.compose.noRippleClickable
import kotlinx.coroutines.launch
import listtype.AccountList
import listtype.CategoryList
import listtype.CommonListType
import listtype.FavoriteList
import listtype.HistoryList
import app.activity2.ActivityStack
import app.compose.sample.EmptyTip
import app.compose.sample.MineCommonListItem
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.ht.hantang.R
import com.welderex.playlet.common.entity.EpisodeBean
import widget.RefreshList
import app.compose.sample.TitleBar
import app.compose.sample.TitleTabContainer as TitleTabRow
import app.compose.sample.getNavigationBarHeight as navigationBarHeight
import app.compose.sample.getStatusBarHeight as statusBarHeight

/**
 * Hilt-injected activity. It reads the list type once in onCreate, and all of its UI state lives
 * inside the Page composable.
 */
@AndroidEntryPoint
class MineCommonListActivity : Hilt_MineCommonListActivity() {

    val databaseViewModel: DatabaseViewModel by viewModels()
    /**
     * Holds HistoryList only until onCreate replaces it with the type from the intent.
     */
    private var listType: CommonListType = HistoryList

    /**
     * Requests one page of the given list type, with a fixed page size of 10. Results are not
     * returned here; they come back through UserViewModel.commonList, which Page collects. The
     * category argument is used only by CategoryList.
     */
    fun loadList(
        page: Int, type: CommonListType,
        userViewModel: UserViewModel,
        viewModel: SquareViewModel,
        playList: List<TitleBean>,
        category: String
    ) {
        when (type) {
            HistoryList -> {
                userViewModel.loadHistoryList(page, 10)
            }

            // If the title list is still empty, this loads titles instead of a category page; the
            // effect keyed on the title count in Page then loads the first category.
            CategoryList -> {
                // Without categories the titles are fetched first
                if (playList.isEmpty()) {
                    viewModel.loadTitleList()
                } else {
                    userViewModel.loadCategoryList(page, 10, category)
                }
            }

            FavoriteList -> {
                userViewModel.loadFavoriteList(page, 10)
            }

            // The account list loads only if the shared preferences hold a non-blank user token.
            // If the context is null or the token is empty or blank, nothing is requested and the
            // list keeps its last content.
            AccountList -> {
                val preferences: SharedPreferences? =
                    BaseApplication.getContext()?.getSharedPreferences("config_sp_name", 0)
                val token = preferences?.getString("user_token", "")
                if (!token.isNullOrBlank()) {
                    userViewModel.loadAccountList(page, 10, "")
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The starting intent must carry a CommonListType under this key; otherwise the cast to a
        // non-null type throws and the screen never opens.
        listType = intent.getSerializableExtra("MineCommonListType") as CommonListType
        setContent {
            Page(listType)
        }
    }

    /**
     * Builds the whole screen. playViewModel is taken from the store of the activity that
     * ActivityStack.findMainActivity returns, or from the current activity when that is null,
     * under the key "brush". The other two view models are scoped to this activity;
     * SquareViewModel uses its own key.
     */
    @Composable
    fun Page(
        type: CommonListType,
        userViewModel: UserViewModel = viewModel(),
        playViewModel: PlayViewModel = viewModel(
            viewModelStoreOwner = (ActivityStack.findMainActivity() as ViewModelStoreOwner?)
                ?: ActivityStack.currentActivity() as ViewModelStoreOwner,
            key = "brush"
        ),
        viewModel: SquareViewModel = viewModel(key = "mine_collect")
    ) {
        val showBottom = remember { mutableStateOf(false) }
        val hasMoreContent = remember { mutableStateOf(false) }
        // Keeps the paging info of the latest response, so loadMore can ask for the page after it.
        val playLength = remember { mutableStateOf(PageBean(0, 0, 0, 0)) }
        val statusBarHeight = statusBarHeight()
        val navigationHeight = navigationBarHeight()
        val bottomHeight = dimensionResource(2131099735)
        val continueListFlow = viewModel.titleList.collectAsStateWithLifecycle()
        val selectId = remember { mutableIntStateOf(0) }
        // Runs once on first composition. At that point the title list may still be empty, so the
        // category is the first title's mediaName or the empty string.
        LaunchedEffect(Unit) {
            loadList(
                1,
                type,
                userViewModel,
                viewModel,
                continueListFlow.value,
                continueListFlow.value.firstOrNull()?.mediaName.orEmpty()
            )
        }
        // Runs for every list type, but only acts once titles exist. It always loads page 1 of the
        // first title, whichever tab selectId points at, and it runs again whenever the number of
        // titles changes.
        LaunchedEffect(continueListFlow.value.size) {
            if (continueListFlow.value.isNotEmpty()) {
                userViewModel.loadCategoryList(1, 10, continueListFlow.value[0].mediaName.orEmpty())
            }
        }
        val pageCommon = userViewModel.commonList.collectAsStateWithLifecycle()
        // Keyed on the whole emitted value, so every new response refreshes the paging state, even
        // one with the same page numbers.
        LaunchedEffect(pageCommon.value) {
            // Example: totalPage 3 with pageNum 1 raises the flag, so loadMore may request page 2;
            // the last page lowers it.
            playLength.value = pageCommon.value.page
            hasMoreContent.value = pageCommon.value.page.totalPage > pageCommon.value.page.pageNum
        }

        // The one selection list shared by the rows (through MineCommonListItem), the select-all
        // button and the remove button. It is typed Any here and cast to EpisodeBean where the
        // rows receive it.
        val selectPlayList = remember {
            mutableStateListOf<Any>()
        }
        // Recomputed whenever the selection size or the body size changes. For example, 10
        // selected out of a 10-item body gives true, while 0 of 0 gives false because an empty
        // body never counts as all selected.
        val allSelect = remember(
            selectPlayList.size,
            pageCommon.value.body.size
        ) {
            mutableStateOf(
                selectPlayList.size == pageCommon.value.body.size &&
                        pageCommon.value.body.isNotEmpty()
            )
        }
        Box(
            modifier = Modifier
                .padding(
                    top = statusBarHeight,
                    bottom = navigationHeight
                )
                .fillMaxSize(), contentAlignment = Alignment.TopStart
        ) {
            // When the bottom bar is shown, the column is padded by the bar's height so the last
            // rows are not hidden under the overlaid bar.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(bottom = if (showBottom.value) bottomHeight else 0.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                TitleBar(
                    title = type.title,
                    titleColor = Color.Black,
                    height = 50.dp,
                    navigationIcon = {
                        IconButton(onClick = { finish() }) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                        }
                    },
                    rightView = {
                        IconButton(onClick = { showBottom.value = !showBottom.value }) {
                            Icon(Icons.Filled.Edit, contentDescription = null)
                        }
                    }
                )

                // Category tabs appear only for CategoryList. Their labels are the titles'
                // mediaName values, in title-list order, so a tab index matches selectId.
                if (type == CategoryList) {

                    val listState = rememberLazyListState()
                    val sexList = continueListFlow.value.map {
                        it.mediaName
                    }

                    val colorF7F7F7 = remember { Color(0xFFF7F7F7) }

                    val scope = rememberCoroutineScope()
                    TitleTabRow(
                        listState, sexList,
                        modifier = Modifier.padding(top = 10.dp)
                    ) { text, index ->
                        val isSelect = selectId.intValue == index
                        Text(
                            text = text,
                            modifier = Modifier
                                .background(if (isSelect) colorF7F7F7 else Color.White)
                                .noRippleClickable {
                                    // Switching tabs clears the selection and leaves edit mode
                                    // before loading page 1, so no selection is carried over from
                                    // the old category.
                                    selectId.intValue = index
                                    scope.launch { listState.animateScrollToItem(index) }
                                    selectPlayList.clear()
                                    showBottom.value = false
                                    loadList(
                                        1,
                                        type,
                                        userViewModel,
                                        viewModel,
                                        continueListFlow.value,
                                        sexList[index].orEmpty()
                                    )
                                }
                        )
                    }
                }
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(
                            top = 15.5.dp,
                            start = 13.dp,
                            end = 13.dp
                        ),
                    contentAlignment = Alignment.TopStart
                ) {
                    // With an empty body the empty tip replaces RefreshList, so there is no
                    // pull-to-refresh until some content arrives.
                    if (pageCommon.value.body.isEmpty()) {
                        EmptyTip(R.drawable.ic_empty, "暂无内容", 200.dp)
                    } else {
                        // reLoading restarts at page 1 for the current tab and clears the
                        // selection first. getOrNull turns an out-of-range selectId, as with no
                        // titles, into an empty category instead of an exception.
                        RefreshList(
                            Modifier,
                            hasMoreContent.value,
                            pageCommon.value.body,
                            emptyList(),
                            reLoading = {
                                selectPlayList.clear()
                                loadList(
                                    1,
                                    type,
                                    userViewModel,
                                    viewModel,
                                    continueListFlow.value,
                                    continueListFlow.value.getOrNull(selectId.intValue)?.mediaName.orEmpty()
                                )
                            },
                            loadMore = {
                                if (hasMoreContent.value) {
                                    // The next page number is one past playLength's pageNum.
                                    loadList(
                                        playLength.value.pageNum + 1,
                                        type,
                                        userViewModel,
                                        viewModel,
                                        continueListFlow.value,
                                        continueListFlow.value.getOrNull(selectId.intValue)?.mediaName.orEmpty()
                                    )
                                }
                            }
                        ) { index, bean ->
                            // In edit mode a tap on the row's mark toggles it in the selection.
                            @Suppress("UNCHECKED_CAST")
                            MineCommonListItem(bean as EpisodeBean, showBottom, selectPlayList as SnapshotStateList<EpisodeBean>, type)
                        }
                    }
                }
            }
            // The edit bar is a sibling of the column in the outer Box, aligned to its bottom, and
            // uses the same bottomHeight as the column padding above.
            if (showBottom.value) {
                val colorC8C8C8 = remember { Color(0xFFC8C8C8) }
                val colorF3F3F3 = remember { Color(0xFFF3F3F3) }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(bottomHeight)
                        .background(Color.White)
                        .drawBehind {
                            // Top divider of the bottom bar
                            drawLine(color = colorF3F3F3, start = Offset.Zero, end = Offset(size.width, 0f))
                        }
                        .align(Alignment.BottomCenter),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .weight(1f)
                            .noRippleClickable {
                                // Select-all either empties the selection or replaces it with
                                // every non-null row of the current body. The flip below changes
                                // the current state object, and when the sizes change, the
                                // remember above rebuilds it from the sizes.
                                if (allSelect.value) {
                                    selectPlayList.clear()
                                } else {
                                    selectPlayList.clear()
                                    selectPlayList.addAll(pageCommon.value.body.filterNotNull())
                                }
                                allSelect.value = !allSelect.value
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = if (allSelect.value) "取消全选" else "全选",
                            color = Color.Black,
                            fontSize = 14.sp
                        )
                    }
                    Spacer(
                        modifier = Modifier
                            .width(0.5.dp)
                            .height(35.dp)
                            .background(color = colorF3F3F3)
                    )
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .weight(1f)
                            .noRippleClickable {
                                // Does nothing if nothing is selected. toList passes a snapshot
                                // copy to removeRecords, so clearing the selection right after
                                // cannot change the list being removed. Nothing here reloads the
                                // list.
                                if (selectPlayList.isNotEmpty()) {
                                    playViewModel.removeRecords(
                                        this@MineCommonListActivity,
                                        type,
                                        selectPlayList.toList(),
                                        userViewModel
                                    )
                                    selectPlayList.clear()
                                }
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        // The remove label is greyed out while the selection is empty, matching
                        // the guard above.
                        Text(
                            text = "移除",
                            color = if (selectPlayList.isEmpty()) colorC8C8C8 else Color.Black,
                            fontSize = 14.sp
                        )
                    }
                }
            }
        }
    }
}
