package app.ui.main

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.compose.noRippleClickable as clickable
import app.compose.sample.MySearchContainer
import app.compose.sample.TitleTabItemType1
import app.compose.sample.getStatusBarHeight as BaseStatusBarHeight
import app.draneto.FilterPage
import com.ht.hantang.R
import com.ht.hantang.viewmodel.MainViewModel
import com.ht.hantang.viewmodel.SearchViewModel
import com.ht.hantang.viewmodel.TheaterViewModel
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TheaterContainerPage(
    mainModel: MainViewModel = viewModel(),
    model: TheaterViewModel = viewModel(),
    searchModel: SearchViewModel = viewModel(),
) {
    // titleState is kept as a State object rather than its value, so the pager's pageCount and key
    // lambdas read whatever list listFlow holds at the moment they are called.
    val titleState = model.listFlow.collectAsStateWithLifecycle()
    val tabList = remember { mutableStateListOf<String>() }
    val loadingState = remember { mutableStateOf(true) }
    // ChildPage compares this number with the size of its title list: an equal value shows the elf
    // icon, and any other value shows the "1" badge.
    val showElfIconState = remember { mutableIntStateOf(0) }

    // listData is the effect key, so each new list emitted by listFlow cancels the running
    // TheaterLoadLaunch call and starts a new one with the same tabList and showElfIconState.
    val listData = model.listFlow.collectAsStateWithLifecycle().value
    LaunchedEffect(listData) {
        TheaterLoadLaunch(model, tabList, showElfIconState)
    }
    val loading by mainModel.loadingFlow.collectAsStateWithLifecycle()

    val tagList = searchModel.tagFlow.collectAsStateWithLifecycle().value
    val tabTagFlow = remember { mutableStateListOf<String>() }
    // The Unit key means TagLaunch runs once when this page enters composition, not again on
    // recomposition.
    LaunchedEffect(Unit) {
        TagLaunch(searchModel, model)
    }

    val bannerList = model.bannerFlow.collectAsStateWithLifecycle().value
    // BannerLaunch runs again each time bannerFlow emits a different list, and it always fills the
    // same remembered tabTagFlow.
    LaunchedEffect(bannerList) {
        BannerLaunch(model, tabTagFlow)
    }
    val filterKw = searchModel.keywordFlow.collectAsStateWithLifecycle().value
    // sortFilter decides whether the bottom sheet below is shown. It is handed to
    // TheaterPagerContent, and it is set back to false when the sheet is dismissed or a row is
    // chosen.
    val sortFilter = remember { mutableStateOf(false) }

    val baseStatusBarHeight = BaseStatusBarHeight()
    val coroutineScope = rememberCoroutineScope()

    // The outer pager's page count follows titleState, so an empty list gives zero pages.
    val pagerState = rememberPagerState(pageCount = { titleState.value.size })
    val context = LocalContext.current
    Box(modifier = Modifier
        .fillMaxSize()
        .background(Color(0xFFF7F7F7)),
        contentAlignment = Alignment.TopStart) {
        // The background image is the first child of the Box, so everything after it is drawn on
        // top. It fills the width, and its height follows the image's aspect ratio.
        Image(
            painter = painterResource(id = R.drawable.ic_bg2),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth)
        // Only the content is padded by the status bar height. The background image above still
        // reaches the top edge.
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(top = baseStatusBarHeight)) {
            Row(modifier = Modifier
                .padding(horizontal = dimensionResource(id = R.dimen.space))
                .height(50.dp)
                .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) gives the search field whatever width the filter button leaves.
                // Because MySearchContainer is passed enabled = false, the tap is handled by this
                // Column, which calls SearchEntry with the current context.
                Column(modifier = Modifier
                    .weight(1f)
                    .clickable {
                        SearchEntry(context)
                    }
                    .align(Alignment.CenterVertically),
                    verticalArrangement = Arrangement.Center) {
                    // The hints are keywordFlow's items, each turned into its string form. newKw
                    // starts empty and is remembered inside this Column.
                    val newKw = remember { mutableStateOf("") }
                    MySearchContainer(
                        searchDefaultQuery = newKw,
                        enabled = false,
                        hintList = filterKw.map { "$it" })
                }
                Box(modifier = Modifier
                    .fillMaxHeight()
                    .padding(start = 9.dp)
                    .clickable {
                        // Both this button and the FilterPage close callback call
                        // mainModel.toggle(). The overlay at the bottom of the Box is shown or
                        // hidden by mainModel.loadingFlow.
                        mainModel.toggle()
                    }, contentAlignment = Alignment.Center) {
                    Text(text = "筛选",
                        modifier = Modifier.align(Alignment.Center),
                        fontSize = 16.sp,
                        color = Color.Black)
                }
            }
            val listState = rememberLazyListState()
            // The titles are built from each item's mediaName in list order, so the index that
            // TitleTabItemType1 reports matches the outer pager's page index.
            val titleNames = titleState.value.map { it.mediaName }
            Box(modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 7.dp),
                contentAlignment = Alignment.Center) {
                TitleTabItemType1(pagerState.currentPage, titleNames, 0.dp) { title, index ->
                    Text(text = title,
                        modifier = Modifier.clickable {
                            coroutineScope.launch { pagerState.animateScrollToPage(index) }
                        })
                }
                // The guard skips the scroll when the current page is outside the list. For
                // example, if listFlow empties, page 0 is not less than a size of 0, so no scroll
                // is started.
                LaunchedEffect(pagerState.currentPage, titleState.value.size) {
                    // keep the title row scrolled to the selected page
                    if (pagerState.currentPage < titleState.value.size) {
                        coroutineScope.launch { listState.animateScrollToItem(pagerState.currentPage) }
                    }
                }
            }
            // tabPagerState's page count follows tabList. The same state is given to every outer
            // page and to the sheet, so a row picked in the sheet moves this inner pager.
            val tabPagerState = rememberPagerState(pageCount = { tabList.size })
            val sheetListState = rememberLazyListState()
            Box(modifier = Modifier.weight(1f),
                contentAlignment = Alignment.TopStart) {
                // Pages are keyed by mediaName, so a page keeps its state when the list is
                // reordered. This requires mediaName to be unique across items.
                HorizontalPager(state = pagerState,
                    modifier = Modifier.fillMaxSize(),
                    userScrollEnabled = loadingState.value,
                    key = { index -> titleState.value[index].mediaName }) { page ->
                    TheaterPagerContent(titleState, tabList, tabPagerState, showElfIconState, mainModel,
                        sortFilter, pagerState, coroutineScope)(this, page)
                }
                // skipPartiallyExpanded = true makes the sheet open straight to full height.
                val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
                // The sheet exists only while sortFilter is true. Dismissing it by gesture or
                // outside tap sets the flag back to false.
                if (sortFilter.value) {
                    ModalBottomSheet(
                        onDismissRequest = { sortFilter.value = false },
                        modifier = Modifier.padding(top = BaseStatusBarHeight()),
                        sheetState = sheetState,
                        shape = RoundedCornerShape(5.dp),
                        containerColor = Color.Black.copy(alpha = 0.4f),
                        dragHandle = {}) {
                        LazyColumn(state = sheetListState) {
                            itemsIndexed(tabList) { index, title ->
                                parentTitleItem(title, index == tabList.lastIndex) {
                                    // The order matters. hide() runs the closing animation while
                                    // the sheet is still composed. Clearing sortFilter afterwards
                                    // removes the sheet, and only then does the inner pager scroll
                                    // to the row's index, which matches tabList order.
                                    coroutineScope.launch {
                                        sheetState.hide()
                                        sortFilter.value = false
                                        tabPagerState.animateScrollToPage(index)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The overlay is the last child of the Box, so it covers the whole page. Null tags are
        // dropped before it receives the list.
        if (loading) {
            FilterPage(Modifier, tagList.filterNotNull()) {
                mainModel.toggle()
            }
        }
    }
}

/**
 * ChildPage shows a row of titles above a horizontal pager of TitleBarPage screens, with both
 * sharing pagerState. A button at the right end of the row calls titleSortFilterClick.
 */
@Composable
fun ChildPage(
    pagerState: PagerState,
    titleList: SnapshotStateList<String>,
    showElfIconState: MutableIntState,
    titleSortFilterClick: () -> Unit = {},
) {
    val coroutineScope = rememberCoroutineScope()
    Column(modifier = Modifier
        .padding(bottom = 6.5.dp)
        .fillMaxSize()
        .padding(horizontal = dimensionResource(id = R.dimen.space))) {
        Box(modifier = Modifier
            .padding(top = 2.dp, bottom = 6.5.dp)
            .fillMaxWidth()
            .height(27.dp),
            contentAlignment = Alignment.Center) {
            // Tapping a title animates pagerState to that index on this composable's own coroutine
            // scope.
            TitleTabItemType1(pagerState.currentPage, titleList, 7.dp) { title, index ->
                Text(text = title,
                    modifier = Modifier.clickable {
                        coroutineScope.launch { pagerState.animateScrollToPage(index) }
                    })
            }
            // This strip is drawn over the end of the title row. It fades from transparent to the
            // page background color by 60% of its gradient, so long title rows fade out under the
            // button.
            Box(modifier = Modifier
                .align(Alignment.CenterEnd)
                .width(60.dp)
                .fillMaxHeight()
                .background(Brush.linearGradient(0f to Color.Transparent,
                    0.6f to Color(0xFFF7F7F7))),
                contentAlignment = Alignment.CenterEnd) {
                Box(modifier = Modifier
                    .width(30.dp)
                    .fillMaxHeight()
                    .clickable {
                        titleSortFilterClick()
                    },
                    contentAlignment = Alignment.Center) {
                    // For example, with 5 titles the icon shows only when showElfIconState is 5.
                    // Values such as 0 or 4 show the lavender badge with a fixed "1".
                    if (showElfIconState.intValue == titleList.size) {
                        Image(painter = painterResource(id = R.drawable.ic_elf),
                            contentDescription = null,
                            modifier = Modifier.height(7.5.dp))
                    } else {
                        Box(modifier = Modifier
                            .size(15.dp)
                            .background(colorResource(
                                id = R.color.elf_lavender,
                            ),
                                CircleShape),
                            contentAlignment = Alignment.Center) {
                            Text(text = "1",
                                color = Color.White,
                                fontSize = 11.sp,
                                textAlign = TextAlign.Center)
                        }
                    }
                }
            }
        }
        // Pages are keyed by the title string, so each entry in titleList must be unique.
        HorizontalPager(state = pagerState, modifier = Modifier
            .fillMaxSize(),
            key = { index -> titleList[index] }) { tabIndex ->
            TitleBarPage(titleList, tabIndex)
        }
    }
}


/**
 * parentTitleItem is one 41 dp row of the tab sheet: the title is centred vertically at the start,
 * and a thin divider sits at the bottom. The whole row is clickable without a ripple.
 */
@Composable
fun parentTitleItem(
    title: String,
    isLast: Boolean,
    itemClick: () -> Unit = {},
) {
    ConstraintLayout(modifier = Modifier
        .height(41.dp)
        .clickable {
            itemClick()
        }) {
        val (textRef, dividerRef) = createRefs()
        Text(text = title,
            fontSize = 16.sp,
            modifier = Modifier.constrainAs(textRef) {
                centerVerticallyTo(parent)
                start.linkTo(parent.start)
            })
        // The caller passes isLast as index == tabList.lastIndex, so the final row is drawn
        // without a divider under it.
        if (!isLast) {
            Divider(modifier = Modifier
                .fillMaxWidth()
                .height(0.5.dp)
                .constrainAs(dividerRef) {
                    bottom.linkTo(parent.bottom)
                })
        }
    }
}
