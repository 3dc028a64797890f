/*
 * Builds the play-details UI in Compose: an overlay drawn over the playing video and a modal
 * bottom sheet that slides up over it. showSheetDialog is the entry point. It draws TvInfo as the
 * sheet's background content and sheetInfo as the sheet content, and sheetInfo in turn ends with
 * InfoHorizontalPager, which shows an introduction page and, on non-small screens, either the
 * SelectionsContainer episode grid or StoryLineBtn. A tap on TvInfo's introduction or episode
 * button sets infoCurPageIn and shows the sheet; the sheet's value is then written back into
 * isExpanded and infoCurPageIn, which picks the pager's starting page. Episodes are grouped 30 per
 * tab, and the grid's scroll position and its tab row stay in step through a shared page index.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Point
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.DrawableRes
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.LocalRippleConfiguration as LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.welderex.playlet.common.base.BaseApplication.Companion.getContext as appContext
import com.ht.hantang.R
import app.compose.sample.AlphaTextBox as IconTextButton
import app.compose.sample.VideoSeekBar as PlayProgressBar
import app.compose.sample.HorizontallyLine as SheetHandle
import app.compose.sample.IntroductionContainer as VideoTitleInfo
import app.util.formatTime
import app.compose.noRippleClickable
import app.compose.noRippleClickable as debounceClick
import coil.compose.AsyncImage
import com.aliyun.player.AliPlayer
import com.ht.hantang.view.InteractiveDramaActivity
import com.ht.hantang.view.PlayDetailsActivity
import com.ht.hantang.viewmodel.PlayViewModel
import com.welderex.playlet.common.entity.BaseListBean
import com.welderex.playlet.common.entity.EpisodeBean
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * Fixed width of every tab label in both tab rows; SelectionsContainer sizes its whole tab row as
 * this times the number of 30-episode pages, e.g. 3 pages give 187.5.dp.
 */
private val tabWidth = 62.5.dp

/**
 * Tabbed pager for the sheet's lower half. The tab titles double as page keys: the pager body
 * switches on the title string, so a title and its branch in the when must match exactly. Small
 * screens get only the introduction page. Otherwise the second page is the storyline button for
 * interactive items and the episode grid for the rest. page is only the starting page, because
 * rememberPagerState reads it when the state is first created.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
@Composable
fun InfoHorizontalPager(
    videoItemBean: EpisodeBean,
    list: BaseListBean<EpisodeBean>?,
    page: Int = 0,
    launcher: ActivityResultLauncher<Intent>? = null,
    onItemClick: (EpisodeBean) -> Unit = {},

    ) {
    val context = LocalContext.current
    // Masks the screen-size bits out of screenLayout and compares them to SCREENLAYOUT_SIZE_SMALL;
    // keyed on context, so it is recomputed only when a different context is supplied.
    val isSmallDev = remember(context) {
        derivedStateOf {
            (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) ==
                Configuration.SCREENLAYOUT_SIZE_SMALL
        }
    }
    // Each branch remembers its own list with no key, so the titles stay as first built for as
    // long as this call site stays in composition.
    val pageTitles = if (isSmallDev.value) {
        remember { listOf("简介") }
    } else {
        remember { listOf("简介", if (videoItemBean.isInteractive) "故事线" else "选集") }
    }
    val scope = rememberCoroutineScope()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 3.dp, top = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The page count comes from pageTitles, so a small screen yields a one-page pager.
        val pagerState = rememberPagerState(page) { pageTitles.size }
        // With an empty indicator and divider, the selected tab is marked only by its content
        // color, picked by comparing each index with pagerState.currentPage.
        TabRow(
            selectedTabIndex = pagerState.currentPage,
            modifier = Modifier.width(if (isSmallDev.value) 55.dp else 110.dp),
            indicator = {},
            divider = {},
            backgroundColor = Color.White,
        ) {
            pageTitles.forEachIndexed { index, title ->
                Tab(
                    selected = pagerState.currentPage == index,
                    unselectedContentColor = Color(0xFF909195),
                    selectedContentColor = Color(0xFF351A18),
                    onClick = {
                        scope.launch {
                            // Only the pager is moved here; the selected tab follows because
                            // selectedTabIndex reads pagerState.currentPage.
                            pagerState.animateScrollToPage(index)
                        }
                    },
                ) {
                    // Providing null for the ripple configuration turns off the press ripple
                    // inside the tab label.
                    CompositionLocalProvider(
                        LocalRippleTheme provides null
                    ) {
                        Text(
                            text = title,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                            modifier = Modifier
                                .width(tabWidth)
                                .padding(vertical = 10.dp),
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis
                        )
                    }

                }
            }
        }
        // getOrNull keeps an out-of-range page index from throwing; such a page matches no branch
        // and stays empty.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 24.5.dp, end = 14.dp),
        ) { index ->
            when (pageTitles.getOrNull(index)) {
                "简介" -> {
                    // Tags come from the list entry whose id matches the current bean, or null if
                    // none matches. A collect count that is missing or not an integer string
                    // becomes 0, and the list's episode total is preferred over the bean's.
                    DramaIntroduction(
                        modifier = Modifier
                            .padding(start = if (isSmallDev.value) 15.dp else 30.dp, end = 20.dp),
                        name = videoItemBean.videoName ?: "",
                        collectCount = videoItemBean.collectNumber?.toIntOrNull() ?: 0,
                        videoPlIntro = list?.introduction,
                        videoTagLabel = list?.body?.find { videoItemBean.id == it.id }?.tags,
                        episodeTotal = list?.episodeTotal ?: videoItemBean.episodeTotal,
                        goToDetails = {

                        },
                        )
                }
                "选集" -> {
                    // The same onItemClick reaches each grid cell, so picking an episode here goes
                    // straight back to the caller.
                    SelectionsContainer(videoItemBean, list, onItemClick)
                }
                "故事线" -> {
                    // Logged in: the item click (with this episode), then the story line; logged out: the login page (launcher).
                    StoryLineBtn(MultiActionLambda(context, launcher, { _: Int -> onItemClick(videoItemBean) }, videoItemBean, 2)::invoke)
                }
            }
        }
    }
}

/**
 * Episode picker: a row of range tabs above a six-column grid, 30 entries per tab. yPage is the
 * selected tab index; both the tab row and the grid's scroll position depend on it. For a
 * non-interactive bean with episodeNo 45, yPage starts at (45 - 1) / 30 = 1, the grid opens at
 * item 30 and the tab labelled "31-60" is selected. Interactive beans always start on tab 0.
 */
@Composable
fun SelectionsContainer(videoItemBean: EpisodeBean, list: BaseListBean<EpisodeBean>?, onItemClick: (EpisodeBean) -> Unit = {}, ) {
    val refresh = remember {
        mutableStateOf(false)
    }
    val yPage = remember {
        mutableIntStateOf(((if (videoItemBean.isInteractive) 1 else videoItemBean.episodeNo) - 1) / 30)
    }

    // The initial index is read only when the grid state is first created; later changes to yPage
    // do not scroll the grid.
    val gridState = rememberLazyGridState(
        initialFirstVisibleItemIndex = yPage.intValue * 30
    )
    val scope = rememberCoroutineScope()
    // Entries with a non-null adSlot are dropped before paging, so grid positions and range labels
    // count only real episodes. The list is rebuilt on every recomposition; the pages below are
    // re-chunked only when it stops being equal to the previous one.
    val entities = list?.body?.filter { it.adSlot == null } ?: emptyList()
    val pages = remember(entities) {
        derivedStateOf { entities.chunked(30) }
    }
    // Keeps the tab in step with manual scrolling. Each change of scroll offset re-derives the tab
    // from the first visible item, e.g. item 37 gives 37 / 30 = 1. The write is skipped when the
    // value already matches, to avoid needless state changes.
    LaunchedEffect(gridState) {
        snapshotFlow { gridState.firstVisibleItemScrollOffset }.distinctUntilChanged().collect {
            val curIndex = gridState.firstVisibleItemIndex / 30
            if (yPage.intValue != curIndex) {
                yPage.intValue = curIndex
            }
        }
    }

    // Runs once on entry to correct the starting tab. Interactive beans are located by id in the
    // flattened pages. If the id is absent, indexOfFirst returns -1 and Kotlin's truncating
    // division gives -1 / 30 = 0, the first tab. Nothing is written while the pages are still
    // empty. Only the tab selection changes here; the grid is not scrolled.
    LaunchedEffect(Unit) {
        val current = videoItemBean.id
        val curIndex =
            (if (videoItemBean.isInteractive) pages.value.flatten().indexOfFirst { it.id == current } else videoItemBean.episodeNo - 1) / 30
        if (yPage.intValue != curIndex) {
            if (pages.value.isNotEmpty()) yPage.intValue = curIndex
        }
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Box(
            contentAlignment = Alignment.CenterStart
        ) {
            TabRow(
                selectedTabIndex = yPage.intValue,
                modifier = remember(pages.value.size) {
                    Modifier
                        .width(tabWidth * pages.value.size.toFloat())
                        .align(Alignment.CenterStart)
                },
                backgroundColor = Color.White,
                indicator = {},
                divider = {},
            ) {
                pages.value.forEachIndexed { index, page ->
                    Tab(selected = yPage.intValue == index,
                        unselectedContentColor = Color(0xFF909195)
                            ,
                        selectedContentColor = Color(0xFF351A18),
                        onClick = {
                            scope.launch {

                                // Jumps to the first item of the chosen page, e.g. tab 2 goes to
                                // item 60. The scroll-offset collector above then sets yPage, so
                                // the tab is highlighted by the same path as a manual scroll.
                                gridState.animateScrollToItem(
                                    index = (index * 30)
                                )
                            }
                        }) {
                        Text(
                            modifier = Modifier
                                .width(tabWidth)
                                .padding(vertical = 10.dp),
                            text = "${index * 30 + 1}-${index * 30 + page.size}",
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis
                        )
                    }

                }
            }

        }
        // Requires the raw body to be non-empty. If every entry is an ad slot, entities is empty
        // and the grid shows only the blank padding cells.
        if (!list?.body.isNullOrEmpty() == true) {
            val mBody = entities.toMutableList()
            // trailing blank items so the last page can still scroll to the top
            repeat(30) {
                mBody.add(EpisodeBean())
            }
            // Six fixed columns put a 30-item page into exactly five rows, which lines up page
            // starts with the tab indices used above.
            LazyVerticalGrid(
                modifier = Modifier
                    .padding(start = 7.dp, top = 12.dp)
                    .fillMaxWidth(),
                columns = GridCells.Fixed(6),
                content = {
                    itemsIndexed(mBody) { index, item ->
                        val selected = if (videoItemBean.isInteractive) {
                            item.id == videoItemBean.id
                        } else {
                            item.episodeNo == videoItemBean.episodeNo
                        }
                        Box(
                            modifier = Modifier
                                .size(49.5.dp, 33.dp)
                                .background(
                                    if (selected) {
                                        Color(0xFFFCDEDF)
                                    } else {
                                        Color(0xFFF5F5F5)
                                    }, RoundedCornerShape(6.dp)
                                )
                                .debounceClick {
                                    // Padding cells sit at indices at or beyond entities.size, so
                                    // clicks on them are ignored.
                                    if (index < entities.size) onItemClick(item)
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            val color = if (selected) {
                                MaterialTheme.colors.primary
                            } else {
                                MaterialTheme.colors.onSurface
                            }
                            Text(
                                text = if (index < entities.size) (index + 1).toString() else "",
                                fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
                                fontSize = 14.sp, color = color
                            )
                            if (selected) {
                                // The playing badge is pinned to the cell's bottom-end corner and
                                // scaled to a 19.dp width.
                                Image(
                                    painter = painterResource(id = R.drawable.ic_playing),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .align(Alignment.BottomEnd)
                                        .width(19.dp),
                                    contentScale = ContentScale.FillWidth
                                )
                            }

                        }
                    }
                },
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalArrangement = Arrangement.spacedBy(7.5.dp),
                contentPadding = PaddingValues(horizontal = 4.dp),
                state = gridState,
            )
        }

    }
}

/**
 * Full-width pill-shaped button with an icon and label; the whole row takes the tap without a
 * ripple and forwards it to onClick.
 */
@Composable
fun StoryLineBtn(
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFFFFF2E9), CircleShape)
            .padding(vertical = 12.dp)
            .noRippleClickable { onClick() },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_storyline),
            contentDescription = null,
            modifier = Modifier
                .size(16.dp)
        )
        Spacer(modifier = Modifier.width(5.5.dp))
        Text(
            text = "查看故事线",
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )
    }

}

/**
 * Overlay at the bottom of the video: title and tags, a two-line introduction, an optional episode
 * button and a seek bar. expand is true while the bar is being dragged. During a drag the text
 * fades out and a large current/total time readout appears above the bar. Drag start and end are
 * also reported through onItemClick.
 */
@Composable
fun TvInfo(
    isFullscreen: Boolean,
    videoItemBean: EpisodeBean,
    list: BaseListBean<EpisodeBean>?,
    aliyunPlayer: AliPlayer,
    curPlayPosition: MutableLongState,
    onItemClick: (Boolean) -> Unit = {},
    onClick: (EpisodeBean) -> Unit
) {
    val context = LocalContext.current
    val isSmall by remember(context) {
        derivedStateOf {
            (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) ==
                Configuration.SCREENLAYOUT_SIZE_SMALL
        }
    }

    // Small screens always get 50.5.dp of bottom padding, whatever isFullscreen says; otherwise
    // only fullscreen adds the dp50 dimension.
    val paddingDp = if (isSmall) {
        (50.5).dp
    } else if (!isFullscreen) 0.dp else dimensionResource(id = R.dimen.dp50)
    Column(
        modifier = Modifier
            .padding(bottom = paddingDp)
            .fillMaxSize()
            .padding(start = 12.dp, bottom = 0.dp),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        // Set only by the seek bar's onDrag callback below, so it means "dragging in progress".
        var expand by remember { mutableStateOf(false) }
        val onClick2 = remember { {} }
        Column(
            modifier = Modifier.noRippleClickable(onClick2),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Alpha 0 hides the title while keeping its layout space, so the seek bar does not
            // shift when a drag begins.
            VideoTitleInfo(
                name = videoItemBean.videoName,
                modifier = Modifier
                    .fillMaxWidth()
                    .alpha(if (expand) 0f else 1f),
                tags = videoItemBean.tags,
                count = list?.episodeTotal ?: videoItemBean.episodeTotal,
                hideCount = videoItemBean.isInteractive,
            )
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                ConstraintLayout(
                    modifier = Modifier
                        .padding(end = 42.dp)
                        .fillMaxWidth()
                        .alpha(if (expand) 0f else 1f)
                ) {
                    val introId = createRef()
                    Text(
                        text = videoItemBean.introduction ?: "",
                        modifier = Modifier
                            .constrainAs(introId) {
                                top.linkTo(parent.top)
                                start.linkTo(parent.start)
                            }
                            .debounceClick {
                                // Tapping the introduction hands the bean to onClick; in
                                // showSheetDialog that selects the second pager page and opens the
                                // sheet.
                                onClick(videoItemBean)
                            },
                        color = Color.White,
                        fontSize = 13.sp,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis
                    )
                }

                // expand is state read inside derivedStateOf, so the button still reacts to drags
                // even though the remember key is only isFullscreen.
                val showButton by remember(isFullscreen) {
                    derivedStateOf { !isFullscreen && !expand }
                }
                if (showButton) {
                    // The label depends on the hosting activity. For example, outside
                    // PlayDetailsActivity, a non-interactive bean with 80 episodes gives "观看完整剧集 ·
                    // 全80集". Interactive beans drop the episode-count suffix.
                    val readText =
                        (if (context is PlayDetailsActivity) "选集" else "观看完整剧集") +
                            if (videoItemBean.isInteractive) "" else " · 全${list?.episodeTotal ?: videoItemBean.episodeTotal}集"
                    // Inside InteractiveDramaActivity the short label is shown instead of
                    // readText.
                    IconTextButton(
                        Modifier,
                        if (context is InteractiveDramaActivity) "选集" else readText,
                        2131558415,
                        0.2f
                    ) {
                        onClick(videoItemBean)
                    }
                }
                // The player's duration in milliseconds as a float, re-read whenever composition
                // sees a new duration value.
                val duration = remember(aliyunPlayer.duration) { aliyunPlayer.duration.toFloat() }
                val density = LocalDensity.current
                // Progress is position / duration, e.g. 30000 / 120000f = 0.25. It is null while
                // the duration is still 0, which avoids dividing by zero, and 0 is then used
                // below.
                val progressState = remember(curPlayPosition.longValue) {
                    if (duration == 0f) null else derivedStateOf { curPlayPosition.longValue / duration }
                }
                val progressEndPadding = dimensionResource(2131100690)
                // Starts at 1f and is overwritten by onDragStart with the fraction reported when a
                // drag begins; it feeds the time readout shown during the drag.
                val dragProgress = remember { mutableFloatStateOf(1f) }
                if (expand) {
                    // Row,显示当前播放进度和总时长
                    Row(
                        modifier = remember {
                            Modifier
                                .padding(bottom = 30.dp)
                                .fillMaxWidth()
                        },
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Center,
                    ) {
                        // Time shown in the readout: duration × fraction, e.g. 120000 × 0.5 =
                        // 60000 ms.
                        val seekTime = remember(dragProgress.floatValue) {
                            derivedStateOf { aliyunPlayer.duration * dragProgress.floatValue }
                        }
                        val timeText = remember(seekTime.value) { formatTime(seekTime.value.toLong()) }
                        Text(
                            text = timeText!!,
                            fontSize = 23.sp,
                            fontWeight = FontWeight.Bold,
                            color = Color.White
                        )
                        Image(
                            painter = painterResource(R.drawable.ic_slash),
                            contentDescription = null, // 如果是装饰性图标，设为null
                            modifier = Modifier
                                .padding(horizontal = 8.dp)
                                .height(15.5.dp),
                        )
                        val durationText = remember(aliyunPlayer.duration) { formatTime(aliyunPlayer.duration) }
                        Text(
                            text = "$durationText",
                            color = Color.White.copy(0.5f),
                            fontSize = 23.sp,
                            fontWeight = FontWeight.Bold
                        )

                    }
                }
                val windowManager = appContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager?
                val screenWidth = if (windowManager == null) {
                    -1
                } else {
                    val point = Point()
                    windowManager.defaultDisplay.getRealSize(point)
                    point.x
                }
                val barWidth by remember(screenWidth) {
                    derivedStateOf { with(density) { screenWidth.toDp() } - progressEndPadding }
                }
                val barModifier = remember {
                    Modifier
                        .padding(end = progressEndPadding)
                        .fillMaxWidth()
                }
                // Falls back to 0 while the duration is unknown, so the bar starts empty.
                val progress = progressState?.value ?: 0f
                // The expanded and normal states each use their own set of dimension resources for
                // the bar's three size parameters.
                val startSize = if (expand) dimensionResource(2131100693) else dimensionResource(2131100696)
                val middleSize = if (expand) dimensionResource(2131100694) else dimensionResource(2131100697)
                val endSize = if (expand) dimensionResource(2131100695) else dimensionResource(2131100697)
                // On a progress change the fraction is turned into a millisecond position, e.g.
                // 0.25 × 120000 = 30000. That position is stored in the shared curPlayPosition
                // before seekTo is called, so the bar's progress follows the new position right
                // away. onDrag toggles expand and passes the same flag to the caller.
                PlayProgressBar(
                    modifier = barModifier,
                    fractionScale = 1f,
                    defaultFraction = progress,
                    onProgressChange = { value: Float ->
                        val position = (value * aliyunPlayer.duration).toLong()
                        curPlayPosition.longValue = position
                        aliyunPlayer.seekTo(position)
                    },
                    barHeight = startSize,
                    animatedFraction = middleSize,
                    useAnimatedFraction = endSize,
                    onDragStart = {
                        dragProgress.floatValue = it
                    },
                    onDrag = { dragging: Boolean ->
                        expand = dragging
                        onItemClick(dragging)
                    }
                )
            }
        }

    }
}



/**
 * Vertical menu item: an icon above a small dimmed count. A tap passes the item's name to onClick,
 * so one handler can serve several items.
 */
@Composable
fun setSingleMenuTab(
    name: String,
    num: String,
    @DrawableRes icon: Int,
    onClick: (String) -> Unit
) {
    //菜单tabItem
    Column(
        modifier = Modifier
            .debounceClick { onClick(name) }
            .padding(start = 14.5.dp, end = 14.5.dp, bottom = 21.5.dp)
        ,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Image(
            painter = painterResource(id = icon),
            contentDescription = name,
            modifier = Modifier.width(28.5.dp),
            contentScale = ContentScale.FillWidth
        )
        Text(
            text = num,
            modifier = Modifier
                .align(alignment = Alignment.CenterHorizontally)
                .padding(top = 6.dp),
            color = Color.White.copy(alpha = 0.7f),
            fontSize = 11.sp
        )
    }
}


/**
 * Sheet body: cover, title, episode-total text and tags, a divider, a scrollable introduction,
 * then InfoHorizontalPager filling the rest. The chase flag is reconciled first. A non-null list
 * overrides the bean's isChase, and later emissions from the view model's chaseFlow are copied
 * into the bean and reported through onItemClick. The bean is changed in place, so callers holding
 * the same instance see the new flag.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun sheetInfo(
    videoItemBean: EpisodeBean,
    list: BaseListBean<EpisodeBean>?,
    model:PlayViewModel = viewModel(key = videoItemBean.videoId.toString()),
    page: Int,
    onItemClick: (EpisodeBean) -> Unit = {},
    launcher: ActivityResultLauncher<Intent>? = null,
    onClick:(EpisodeBean) -> Unit = {},
) {
    if (list != null) {
        // This runs on every recomposition, so the list's flag keeps overriding the bean's flag
        // while the list is non-null.
        videoItemBean.isChase = list.isChase
    }
    // Holds the last known flag as a nullable Boolean, so a null from the flow counts as a change
    // from false.
    val chase = remember {
        mutableStateOf<Boolean?>(videoItemBean.isChase)
    }
    val chaseState = model.chaseFlow.collectAsStateWithLifecycle()
    // Also runs on first composition. For example, if the bean says false and the flow starts at
    // null, the values differ: chase becomes null, the bean's isChase stays false (null == true is
    // false) and onItemClick is still called.
    LaunchedEffect(chaseState.value) {
        if (chase.value != chaseState.value) {
            chase.value = chaseState.value
            videoItemBean.isChase = chase.value == true
            onItemClick(videoItemBean)
        }
    }
    val configuration = LocalConfiguration.current
    // The sheet is sized to the full screen height in dp, so a fully expanded sheet covers the
    // whole screen.
    val screenHeight = configuration.screenHeightDp
    val handleColor = remember { Color(0xFF4F4F4F) }
    val primaryColor = colorResource(2131034154)
    val gradientColors = remember { listOf(Color(0xFFFF8444), Color(0xFFFF610D)) }
    val chasedColor = remember { primaryColor }
    val chasedBgColor = remember { Color(0x7FFF861A) }
    val backgroundColor = remember { Color.White }
    val handleShape = remember { RoundedCornerShape(1.5f) }
    val cardShape = remember { RoundedCornerShape(8.dp) }
    val context = LocalContext.current
    val isSmallDev = remember(context) {
        derivedStateOf {
            (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) ==
                Configuration.SCREENLAYOUT_SIZE_SMALL
        }
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(screenHeight.dp)
            .background(backgroundColor)
            .run {
                padding(top = 7.dp)
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SheetHandle(33f, 3.5f, handleColor, handleShape)

        Image(
            painter = painterResource(id = R.drawable.ic_close),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 15.dp, top = 14.5.dp)
                .width(16.dp)
                .fillMaxWidth()
                .align(Alignment.Start),
        )
        // Layout chain: the cover is pinned top-start and the title sits to its right. The
        // total/score row is aligned to the cover's bottom, and the divider line sits below the
        // cover. The introduction fills the space under the line, and the gap column takes what
        // remains down to the parent's bottom.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth(), content = {
                val (
                    infoPicId, starId, titleId, numId, tagId, info, s1, s2, s3, gap, intro, line,
                ) = createRefs()
                Text(
                    text = videoItemBean.videoName ?: "",
                    modifier = Modifier
                        .constrainAs(titleId) {
                            top.linkTo(infoPicId.top)
                            start.linkTo(infoPicId.end, margin = 9.dp)
                            end.linkTo(parent.end)
                            width = Dimension.fillToConstraints
                        },
                    fontSize = 27.sp,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    color = Color.White
                )
                AsyncImage(
                    model = videoItemBean.vCoverUrl,
                    modifier = Modifier
                        .clip(RoundedCornerShape(4.dp))
                        .border(
                            width = 1.5.dp,
                            color = Color(0xFF56CB90),
                            RoundedCornerShape(4.dp)
                        )
                        .padding(2.dp)
                        .clip(RoundedCornerShape(4.dp))

                        .size(width = 68.dp, height = 90.dp)
                        .constrainAs(infoPicId) {
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                            bottom.linkTo(tagId.top)
                        },
                    contentScale = ContentScale.Crop,
                    alignment = Alignment.Center,
                    contentDescription = ""
                )
                val tagsList = videoItemBean.tags?.split(",") ?: emptyList()

                Row(
                    modifier = Modifier
                        .constrainAs(starId) {
                            start.linkTo(titleId.start)
                            bottom.linkTo(infoPicId.bottom)
                            end.linkTo(tagId.start, margin = 5.dp)
                            width = Dimension.fillToConstraints
                        },
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // Shows "全N集" when the total is positive and "已完结" when it is 0 or below.
                    Text(
                        text = videoItemBean.episodeTotal.takeIf { it > 0 }?.let { "全${it}集" }
                            ?: "已完结",
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        color = Color(0xFFA8A8A8)
                    )

                    val star: Double? = null // this version's episodes carry no score
                    if (star != null) {
                        Image(
                            modifier = Modifier
                                .run {
                                    padding(start = 5.dp, end = 4.5.dp)
                                }
                                .size(14.dp)
                                .run {
                                    padding(bottom = 1.5.dp)
                                },
                            painter = painterResource(id = R.drawable.ic_star),
                            contentDescription = null,
                            colorFilter = ColorFilter.tint(color = Color(0xFFFFCC00))
                        )
                        Text(
                            text = star.toString().run {
                                if (contains(".")) {
                                    if (length == 1) "$this.0" else substring(
                                        0,
                                        indexOf(".") + 2
                                    )
                                } else "$this.0"
                            },
                            color = Color(0xFFFFCC00),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                    }

                }

                FlowRow(
                    modifier = Modifier
                        .constrainAs(tagId) {
                            start.linkTo(titleId.start)
                            bottom.linkTo(line.top)
                            top.linkTo(line.bottom)
                            end.linkTo(parent.end)
                            width = Dimension.matchParent
                            height = Dimension.fillToConstraints
                        }
                        .run {
                            padding(end = 25.5.dp, top = 6.dp)
                        },
                    content = {
                        tagsList.forEach { tag ->
                            Box(
                                modifier = Modifier
                                    .size(width = 59.dp, height = 23.5.dp)

                                    .background(
                                        Color(0xFFFCDEDF),
                                        RoundedCornerShape(11.dp)
                                    ),
                                contentAlignment = Alignment.Center
                            ) {
                                Text(
                                    text = tag,
                                    color = Color(0xFFFF7478),
                                    fontSize = 10.sp,
                                    fontWeight = FontWeight.Normal,
                                )
                            }

                        }
                    },
                    maxItemsInEachRow = 4,
                    maxLines = 1
                )
                Box(
                    modifier = Modifier
                        .constrainAs(line) {
                            top.linkTo(infoPicId.bottom)
                        }
                        .fillMaxWidth()
                        .height(0.5.dp)
                        .run {
                            padding(top = 15.dp, bottom = 4.5.dp)
                        }
                        .background(Color(0xFF2B2B2B))
                )
                Text(
                    text = videoItemBean.introduction ?: "",
                    modifier = Modifier
                        .constrainAs(intro) {
                            width = Dimension.fillToConstraints
                            height = Dimension.fillToConstraints
                            top.linkTo(line.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        }
                        .verticalScroll(rememberScrollState()),
                    color = Color(0xFFD9D9D9),
                    fontWeight = FontWeight.Normal,
                    fontSize = 13.5.sp
                )
                Column(
                    modifier = Modifier
                        .constrainAs(gap) {
                            top.linkTo(intro.bottom)
                            bottom.linkTo(parent.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            width = Dimension.fillToConstraints
                        },
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Box(
                        modifier = Modifier
                            .width(90.dp)
                            .height(1.5.dp)
                            .clip(
                                RoundedCornerShape(6.dp)
                            )
                            .background(Color(0xFFFF9C8E))
                    )

                }
            }
        )

        // The sheet's onClick becomes the pager's item handler, so episode picks and storyline
        // taps reach showSheetDialog's onPlayStateChanged.
        InfoHorizontalPager(videoItemBean, list, page, launcher, onClick)
    }

}





/**
 * Wraps TvInfo in a modal bottom sheet whose content is sheetInfo. isExpanded sets the sheet's
 * starting value and, after that, mirrors whether the sheet is visible. infoCurPageIn records
 * whether the sheet was last half-expanded, and sheetInfo reads it to choose the pager's first
 * page: 1 for half-expanded, 0 for fully expanded. Drag start and end from TvInfo's seek bar go to
 * onBack.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun showSheetDialog(
    isFullscreen: Boolean = false,
    videoItemBean: EpisodeBean,
    infoCurPageIn: MutableState<Boolean>,
    playViewModel: PlayViewModel,
    isExpanded: MutableState<Boolean>,
    list: BaseListBean<EpisodeBean>?,
    aliyunPlayer: AliPlayer,
    curPlayPosition: MutableLongState,
    onEpisodeSelected:(EpisodeBean) -> Unit = {},
    onBack:(Boolean) -> Unit = {},
    launcher: ActivityResultLauncher<Intent>? = null,
    onPlayStateChanged: (EpisodeBean) -> Unit = {},
) {
    val skipHalfExpanded = remember {
        mutableStateOf(false)
    }
    // The sheet state is remembered, so isExpanded and skipHalfExpanded take effect only when it
    // is first created; later changes to them do not move the sheet.
    val sheetState = rememberModalBottomSheetState(
        if (isExpanded.value) ModalBottomSheetValue.HalfExpanded else ModalBottomSheetValue.Hidden,
        skipHalfExpanded = skipHalfExpanded.value
    )
    val scope = rememberCoroutineScope()


    // Any visible value, half or full, counts as expanded for the caller.
    LaunchedEffect(sheetState.currentValue) {
        isExpanded.value = sheetState.currentValue != ModalBottomSheetValue.Hidden
    }

    val context = LocalContext.current
    ModalBottomSheetLayout(
        sheetContent = {
            LaunchedEffect(sheetState.currentValue) {
                // Fully expanding points the pager at the introduction, half-expanding points it
                // at the second page, and hiding leaves the last choice unchanged.
                when (sheetState.currentValue) {
                    ModalBottomSheetValue.Expanded -> {
                        infoCurPageIn.value = false
                    }

                    ModalBottomSheetValue.HalfExpanded -> {
                        infoCurPageIn.value = true
                    }

                    ModalBottomSheetValue.Hidden -> {
                    }
                }
            }
            sheetInfo(
                videoItemBean = videoItemBean,
                list = list,
                page = if (infoCurPageIn.value) 1 else 0,
                model = playViewModel,
                launcher = launcher,
                onClick = onPlayStateChanged,
            )

        }, modifier = Modifier.fillMaxSize(),
        sheetState = sheetState, sheetShape = RoundedCornerShape(
            topStart = 20.dp,
            topEnd = 20.dp,
            bottomEnd = 0.dp,
            bottomStart = 0.dp
        )
    ) {
        // TvInfo's drag flag goes straight to onBack; its introduction and button taps open the
        // sheet.
        TvInfo(
            isFullscreen = isFullscreen,
            videoItemBean = videoItemBean,
            list = list,
            aliyunPlayer = aliyunPlayer,
            curPlayPosition = curPlayPosition,
            onItemClick = onBack,
            ) {
            // The second page is selected before the sheet opens, so sheetInfo already reads page
            // 1 on its first composition.
            infoCurPageIn.value = true
            scope.launch {
                // Half-expansion is not skipped here, so show can stop at HalfExpanded, and the
                // effect inside the sheet then keeps infoCurPageIn true.
                sheetState.show()
            }
        }
    }

}
