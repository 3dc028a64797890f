/*
 * Shows short-drama episodes in a vertical pager with pull-to-refresh, and gives each page its own
 * AliPlayer drawn on an inflated TextureView. RefreshPlayPage collects the episode list from
 * PlayViewModel and asks for more when the last page is reached. It hands each page a shared set
 * of MutableState flags and the PagerState. PlayerInit starts its episode and wires the player
 * listeners only while its index is the pager's current page, and it stops the player when that
 * page stops being current. Playback end either scrolls to the next page or raises the shared tip
 * flag, which RefreshPlayPage turns into its dialog chain.
 */
@file:JvmName("PlayPageKt")

package app.ui.main

import android.content.pm.ActivityInfo
import android.graphics.Point
import android.os.Build
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.app.PictureInPictureModeChangedInfo
import androidx.core.util.Consumer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.aliyun.player.AliPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.bean.InfoCode
import com.ht.hantang.view.InteractiveDramaActivity
import com.ht.hantang.view.PlayDetailsActivity
import com.ht.hantang.viewmodel.DatabaseViewModel
import com.ht.hantang.viewmodel.MainViewModel
import com.ht.hantang.viewmodel.PlayViewModel
import com.welderex.playlet.common.base.BaseApplication
import com.welderex.playlet.common.entity.BaseListBean
import com.welderex.playlet.common.entity.EpisodeBean
import com.welderex.playlet.common.entity.PageBean
import com.welderex.playlet.common.ext.findActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.compose.sample.TitleBar as CommonTopBar
import app.compose.sample.ConfirmDialog
import app.compose.sample.AlphaTextBox as EpisodeEntryButton
import app.compose.sample.ScreenSwitchBtn as FullscreenButton
import app.compose.sample.RefreshState
import app.compose.sample.getStatusBarHeight as statusBarHeight
import ads.PlayerSetup.setupPlayer
import app.zenbenex.setMenuTab as EpisodeInfoPanel
import app.zenbenex.ScreenPortraitUI as PlayProgressBar
import app.ui.showSheetDialog as VideoSeekPanel
import ads.SurfaceListener as PlayerSurfaceListener
import app.ui.main.ShareContainer as PlayActionSheets
import com.ht.hantang.MyApplication

/**
 * Top-level state, so it lasts for the whole process and every PlayerInit page gets the same
 * instance, which it passes to VideoSeekPanel.
 */
val counterState = mutableStateOf(false)

/**
 * Builds one pager page: a player on a TextureView plus overlays. Every overlay is chosen from
 * MutableState flags, some owned by the caller (isActive, hideControls, isShowSheetDialog) and
 * some remembered here. Playback wiring exists only while index equals the pager's current page.
 */
@Composable
fun PlayerInit(
    onDismiss: () -> Unit = {},
    index: Int,
    type: Int = 0,
    player: AliPlayer?,
    showEpisodeBar: Boolean = false,
    isActive: MutableState<Boolean> = mutableStateOf(true),
    isPaused: MutableState<Boolean> = mutableStateOf(false),
    hideControls: MutableState<Boolean> = mutableStateOf(false),
    isShowSheetDialog: MutableState<Boolean>,
    pagerState: PagerState,
    episode: EpisodeBean?,
    baseBean: BaseListBean<EpisodeBean>?,
    playViewModel: PlayViewModel,
    databaseViewModel: DatabaseViewModel = viewModel(),
    mainViewModel: MainViewModel = viewModel()
) {
    // A page past the end of the list gets a null episode from getOrNull, so it draws nothing, not
    // even the black background.
    if (episode == null) return
    val coroutineScope = rememberCoroutineScope()
    // 当前页是否为本集所在页
    val isCurrentPage = remember(pagerState.currentPage) {
        // The remember key makes this recompute on each page change, so the value is true on
        // exactly one composed page at a time.
        derivedStateOf { pagerState.currentPage == index }
    }
    val context = LocalContext.current
    // Each page creates its own player once for its composition, and the DisposableEffect below
    // releases it when the page leaves the composition.
    val alivcPlayer = remember {
        val newPlayer = AliPlayerFactory.createAliPlayer(context)
        newPlayer
    }
    DisposableEffect(alivcPlayer) {
        onDispose { alivcPlayer.release() }
    }
    val textureView = remember {
        // The TextureView comes from an inflated layout, and its surface listener is bound to this
        // page's player, so surface events drive only that player.
        val view: View = LayoutInflater.from(context).inflate(2131427356, null, false).findViewById<View>(2131232080)!!
        val surfaceView = view as TextureView
        surfaceView.surfaceTextureListener = PlayerSurfaceListener(alivcPlayer)
        surfaceView
    }
    val isLoading = remember {
        mutableStateOf(false)
    }
    val isVisable = remember { mutableStateOf(false) }

    val showControls = remember { mutableStateOf(false) }

    val isFullscreen = remember {
        mutableStateOf(false)
    }
    //当前播放位置
    val currentDuration = remember { mutableLongStateOf(0L) }
    val videoTitle = remember { mutableStateOf("") }
    // Seeded from the global clarity index. The action sheet then writes into this state, and the
    // clarity callback copies it back to the global and passes it on.
    val totalEpisodes = remember { mutableIntStateOf(MyApplication.curGlobalClarity.intValue) }
    val isRendered = remember { mutableStateOf(false) }
    val topPadding = statusBarHeight()
    val startTime = remember { mutableLongStateOf(0L) }
    // Not wrapped in an effect, so the trace id is set again on every recomposition of the page.
    alivcPlayer.setTraceId(episode.videoThirdId)
    // This block joins the composition when the page becomes current and leaves when it stops
    // being current. Leaving runs every onDispose inside it: the player stops, onDismiss fires and
    // the lifecycle observer is removed.
    if (isCurrentPage.value) {
        // True only when no list bean was passed; the first rendered frame clears it.
        val isFirstPlay = remember { mutableStateOf(baseBean == null) }
        val videoPlayProgress = mainViewModel.updateFlow.collectAsStateWithLifecycle()
        LaunchedEffect(videoPlayProgress.value) {
            // A true update flag pauses playback and sets isLoading. Because of that flag,
            // ON_RESUME at the observer below does not restart the player.
            if (videoPlayProgress.value) {
                alivcPlayer.pause()
                isLoading.value = true
            }
        }
        val appUpdate = mainViewModel.appUpdateFlow.collectAsStateWithLifecycle()
        LaunchedEffect(appUpdate.value) {
            // The app-update emission pauses only when the update flag has not already done so.
            if (appUpdate.value != null && !videoPlayProgress.value) {
                alivcPlayer.pause()
                isLoading.value = true
            }
        }
        val hasStarted = remember { mutableStateOf(false) }
        val lastReported = remember { mutableLongStateOf(0L) }
        DisposableEffect(alivcPlayer) {
            // The key is the stable player, so startEpisode runs once each time this page becomes
            // current, including when the user scrolls back to it.
            startEpisode(episode, hasStarted, playViewModel, databaseViewModel, baseBean, alivcPlayer)
            onDispose { }
        }
        DisposableEffect(alivcPlayer) {
            alivcPlayer.setOnRenderingStartListener {
                // The first rendered frame enables the fullscreen button further down and records
                // when playback visibly started.
                isRendered.value = true
                isFirstPlay.value = false
                startTime.longValue = System.currentTimeMillis()
            }
            alivcPlayer.setOnInfoListener(
                PlaybackProgressListener(currentDuration, alivcPlayer, episode, lastReported, playViewModel)
            )
            alivcPlayer.setOnCompletionListener {
                // Example: with pageCount 10 on page 8, 9 < 10 and the pager animates to page 9.
                // On page 9, 10 < 10 fails, so the tip flag is raised instead. The flag is also
                // raised whenever isActive is false.
                if (isActive.value && pagerState.currentPage + 1 < pagerState.pageCount) {
                    coroutineScope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
                } else {
                    isShowSheetDialog.value = true
                }
            }
            onDispose {
                // Runs when the page stops being current. It clears the paused flag so a returning
                // page starts unpaused, stops the player, and lets the caller re-enable pager
                // scrolling.
                isLoading.value = false
                alivcPlayer.stop()
                onDismiss()
            }
        }
        val lifecycleOwner = LocalLifecycleOwner.current
        DisposableEffect(lifecycleOwner) {
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_PAUSE -> alivcPlayer.pause()
                    // Resume restarts playback only if the user has not paused it, because
                    // isLoading doubles as the paused flag.
                    Lifecycle.Event.ON_RESUME -> if (!isLoading.value) alivcPlayer.start()
                    else -> Unit
                }
            }
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose {
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }
    }
    val isInPip = rememberIsInPipMode()
    // The counter works as a visibility timer: any value above zero shows the play controls,
    // outside fullscreen.
    val controlsTimer = remember { mutableIntStateOf(0) }
    val isSeeking = remember { mutableStateOf(false) }
    val showPlayControls = remember(controlsTimer.intValue) {
        derivedStateOf { !isFullscreen.value && controlsTimer.intValue > 0 }
    }
    // 无拖动时延时隐藏进度条
    LaunchedEffect(controlsTimer.intValue, isSeeking.value) {
        // Example: a tap raises 0 to 1 and after 3000 ms the effect resets it to 0. If seeking
        // begins, the effect restarts and skips the reset, and releasing the seek starts a fresh 3
        // s wait.
        if (controlsTimer.intValue > 0 && !isSeeking.value) {
            delay(3000)
            controlsTimer.intValue = 0
        }
    }
    Box(
        modifier = remember { Modifier.fillMaxSize().background(Color.Black) },
        contentAlignment = Alignment.Center
    ) {
        val bottomPadding by remember(isInPip, showEpisodeBar) {
            // 50 dp keeps the video clear of the episode bar, but only when that bar can actually
            // show.
            derivedStateOf { if (showEpisodeBar && !isFullscreen.value && !isInPip) 50.dp else 0.dp }
        }
        AndroidView(
            factory = {
                textureView.setOnClickListener {
                    // The first tap only reveals the controls; a tap while they are visible
                    // toggles play and pause.
                    if (showPlayControls.value) {
                        togglePlayback(alivcPlayer, isLoading)
                    } else {
                        controlsTimer.intValue++
                    }
                }
                textureView
            },
            modifier = Modifier.fillMaxSize().padding(bottom = bottomPadding)
        )
        Image(
            painter = painterResource(2131558489),
            contentDescription = null,
            modifier = remember(isFullscreen.value) {
                // The bottom image is stretched to full width, 100 dp tall in fullscreen and 150
                // dp otherwise.
                Modifier.fillMaxWidth().height(if (isFullscreen.value) 100.dp else 150.dp)
                    .align(Alignment.BottomCenter)
            },
            contentScale = ContentScale.FillBounds
        )
        Box(
            modifier = remember(topPadding) { Modifier.fillMaxSize().padding(top = topPadding) },
            contentAlignment = Alignment.TopCenter
        ) {
            Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.End) {
                if (showPlayControls.value) {
                    // The callbacks, in order: toggle playback, flip fullscreen and orientation,
                    // report seeking, and seek to a fraction. Example: fraction 0.25 of a 120000
                    // ms duration seeks to 30000 ms.
                    PlayProgressBar(
                        isLoading.value,
                        playViewModel,
                        episode,
                        currentDuration.longValue,
                        alivcPlayer.duration,
                        null,
                        { togglePlayback(alivcPlayer, isLoading) },
                        {
                            isFullscreen.value = !isFullscreen.value
                            if (isActive.value) {
                                // Orientation follows the new fullscreen value only for an active
                                // page; an inactive page flips the flag without rotating.
                                context.findActivity().requestedOrientation = if (isFullscreen.value) {
                                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                                } else {
                                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                                }
                            }
                        },
                        { seeking: Boolean -> isSeeking.value = seeking },
                        { fraction: Float ->
                            currentDuration.longValue = (fraction * alivcPlayer.duration).toLong()
                            alivcPlayer.seekTo(currentDuration.longValue)
                        }
                    )
                }
                val showTopBar by remember(isInPip) {
                    // The top bar hides in fullscreen and in picture-in-picture.
                    derivedStateOf { !isFullscreen.value && !isInPip }
                }
                if (showTopBar) {
                    CommonTopBar(
                        title = "",
                        navigationIcon = {
                            if (showEpisodeBar) {
                                // Back finishes the hosting activity. The more button below opens
                                // the action sheets by setting both showControls and isVisable.
                                IconButton(onClick = { context.findActivity().finish() }) {
                                    Icon(Icons.Filled.ArrowBack, contentDescription = null, tint = Color.White)
                                }
                            }
                        },
                        rightView = {
                            if (showEpisodeBar) {
                                IconButton(onClick = {
                                    showControls.value = true
                                    isVisable.value = true
                                }) {
                                    Icon(Icons.Filled.MoreVert, contentDescription = null, tint = Color.White)
                                }
                            }
                        }
                    )
                }
                val showRecord by remember(episode.recordNumber, isCurrentPage.value) {
                    // The record number shows only on the current page and only when it is
                    // non-empty.
                    derivedStateOf { isCurrentPage.value && !episode.recordNumber.isNullOrEmpty() }
                }
                if (showRecord) {
                    // 备案号显示倒计时（秒）
                    val countdown = remember { mutableIntStateOf(5) }
                    // Example: 5 counts down to 0 over five seconds, one step per restart of the
                    // effect, and the text disappears at 0. The state lives inside the if, so the
                    // countdown restarts at 5 whenever showRecord turns true again.
                    LaunchedEffect(countdown.intValue) {
                        if (countdown.intValue > 0) {
                            delay(1000)
                            countdown.intValue--
                        }
                    }
                    if (countdown.intValue > 0) {
                        val recordNumber = remember(episode.recordNumber) { episode.recordNumber }
                        Text(
                            text = recordNumber,
                            modifier = Modifier.padding(end = 12.dp),
                            color = Color.White.copy(alpha = 0.6f),
                            fontSize = 12.sp
                        )
                    }
                }
            }
        }
        // The key is the MutableState object itself. Changes to its value still take effect
        // because the derived block reads hideControls.value.
        val showBottomBar by remember(hideControls, isInPip) {
            derivedStateOf { !isFullscreen.value && !hideControls.value && !isInPip }
        }
        if (showBottomBar) {
            Column(modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter)) {
                if (showEpisodeBar) {
                    Row(
                        modifier = Modifier.height(dimensionResource(2131100674)).fillMaxWidth()
                            .background(colorResource(2131034905)).padding(start = 15.dp)
                    ) {
                        // The list bean's total takes precedence, and the episode's own total is
                        // used only when no list bean was given.
                        val total = if (baseBean != null) baseBean.episodeTotal else episode.episodeTotal
                        // The label text depends on which activity hosts the page, and
                        // InteractiveDramaActivity gets its own label instead.
                        val text = (if (context !is PlayDetailsActivity) "\u89c2\u770b\u5b8c\u6574\u5267\u96c6" else "\u9009\u96c6") +
                            " \u00b7 \u5168" + total + "\u96c6"
                        val title = if (context is InteractiveDramaActivity) "\u6545\u4e8b\u7ebf" else text
                        // Tapping raises the same flag that the end of the last episode raises. In
                        // RefreshPlayPage that flag opens the confirm dialog.
                        EpisodeEntryButton(
                            Modifier.padding(top = 7.dp),
                            title,
                            2131558416,
                            0.06f,
                            { isShowSheetDialog.value = true }
                        )
                    }
                }
            }
        }
        val showPauseIcon by remember(isFullscreen.value) {
            // The large pause image appears while playback is user-paused and the player is not in
            // fullscreen.
            derivedStateOf { isLoading.value && !isFullscreen.value }
        }
        if (showPauseIcon) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Image(
                    painter = painterResource(2131558543),
                    contentDescription = "play_pause",
                    modifier = Modifier.size(72.dp)
                )
            }
        }
        val showFullscreenButton by remember(isRendered.value, isFullscreen.value) {
            // Hidden until the first frame renders, because only then do the video dimensions feed
            // the offset below.
            derivedStateOf { isRendered.value && showEpisodeBar && !isFullscreen.value }
        }
        if (showFullscreenButton) {
            val videoRatio by remember(alivcPlayer.videoWidth, alivcPlayer.videoHeight) {
                // Float division: a zero video height gives infinity or NaN here rather than an
                // exception.
                derivedStateOf { alivcPlayer.videoWidth.toFloat() / alivcPlayer.videoHeight }
            }
            val enterFullscreen = {
                isFullscreen.value = !isFullscreen.value
                if (isActive.value) {
                    context.findActivity().requestedOrientation = if (isFullscreen.value) {
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    } else {
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    }
                }
            }
            // Without a window manager the width is -1. It is only a remember key for
            // scaledHeight.
            val windowManager = BaseApplication.getContext().getSystemService("window") as WindowManager?
            val screenWidth = if (windowManager == null) {
                -1
            } else {
                val point = Point()
                windowManager.defaultDisplay.getRealSize(point)
                point.x
            }
            // The video's height when fitted to the screen width. Example: a 1080 px wide screen
            // and 1920x1080 video give ratio 0.5625 and a height of 1920 px.
            val scaledHeight = remember(screenWidth) {
                val manager = BaseApplication.getContext().getSystemService("window") as WindowManager?
                val width = if (manager == null) {
                    -1
                } else {
                    val point = Point()
                    manager.defaultDisplay.getRealSize(point)
                    point.x
                }
                width / videoRatio
            }
            // Continuing the example: half the height, 960 px, is converted to dp before 13 dp is
            // added and 82 dp subtracted.
            val density = LocalDensity.current
            // At density 3.0, 960 px is 320 dp, so the offset is 13 + 320 − 82 = 251 dp.
            val buttonOffset = 13.dp + with(density) { (scaledHeight / 2).toDp() } - 82.dp
            FullscreenButton(buttonOffset) {
                // Only an active page reacts to the button.
                if (isActive.value) enterFullscreen()
            }
        }
        val showPanels by remember(isInPip, isFullscreen.value) {
            // Info and action panels are hidden in picture-in-picture and fullscreen.
            derivedStateOf { !isInPip && !isFullscreen.value }
        }
        if (showPanels) {
            if (!hideControls.value) {
                val showEpisodeInfo by remember(isCurrentPage.value, isSeeking.value) {
                    // Episode info is hidden while the user drags the seek bar, and also on
                    // non-current pages.
                    derivedStateOf { isCurrentPage.value && !isSeeking.value }
                }
                if (showEpisodeInfo) {
                    // Fills a blank category from the list bean, writing into the episode object
                    // itself during composition.
                    if (episode.category.isBlank()) {
                        episode.category = baseBean?.category ?: ""
                    }
                    EpisodeInfoPanel(baseBean, episode, playViewModel, onReportClick = {
                        showControls.value = true
                        isVisable.value = true
                    })
                }
                // onBack feeds the seeking flag, which also hides episode info and holds the hide
                // timer. Choosing an episode closes the sheet and jumps to the first body index
                // with the same episodeNo. Example: episodeNo values 1, 2, 3 and a pick of 3
                // scroll to page 2. No list bean or no match gives −1, and nothing scrolls.
                VideoSeekPanel(
                    showEpisodeBar,
                    episode,
                    counterState,
                    playViewModel,
                    isShowSheetDialog,
                    baseBean,
                    alivcPlayer,
                    currentDuration,
                    onBack = { seeking: Boolean -> isSeeking.value = seeking },
                    onPlayStateChanged = { picked: EpisodeBean ->
                        isShowSheetDialog.value = false
                        val page = baseBean?.body?.indexOfFirst { it?.episodeNo == picked.episodeNo } ?: -1
                        if (page >= 0) coroutineScope.launch { pagerState.scrollToPage(page) }
                    }
                )
            }
            // The sheets read the global speed state and write the clarity index into
            // totalEpisodes. isVisable is passed as state so they can close themselves.
            PlayActionSheets(
                episode,
                showControls.value,
                isVisable,
                MyApplication.curGlobalSpeed,
                totalEpisodes,
                { speed: Float ->
                    MyApplication.curGlobalSpeed.floatValue = speed
                    // Speed goes to the global state first, then to this page's player, and the
                    // sheet closes.
                    alivcPlayer.setSpeed(speed)
                    isVisable.value = false
                },
                hideControls,
                playViewModel,
                { clarity: String ->
                    // The sheet wrote the chosen index; the label goes to the switch toast.
                    videoTitle.value = clarity
                    // Copies the chosen index to the global before the handler switches this
                    // player's stream, keeping the position in currentDuration.
                    MyApplication.curGlobalClarity.intValue = totalEpisodes.intValue
                    QualitySwitchHandler(episode, context, videoTitle, alivcPlayer, currentDuration, isVisable, showControls)
                        .invoke(totalEpisodes.intValue)
                }
            )
        }
    }
}


//视频播放页面
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun RefreshPlayPage(visible: Boolean = false, playViewModel: PlayViewModel = viewModel(key = "brush")) {
    // Owns the pager and list state for all pages. The flags created here are shared by every
    // PlayerInit page as its hideControls, isShowSheetDialog and onDismiss targets.
    val coroutineScope = rememberCoroutineScope()
    // Passed to every page as hideControls, so one value hides the bottom bar and panels on all
    // pages together.
    val isPageLoading = remember { mutableStateOf(false) }
    val context = LocalContext.current
    val isRefreshing = remember {
        mutableStateOf(false)
    }
    // The pull indicator reads this object. The effect below copies the local flag into it each
    // time that flag changes.
    val refreshState = remember { RefreshState() }
    // Mirrors the local flag into refreshState whenever the local flag changes.
    LaunchedEffect(isRefreshing.value) {
        refreshState.refreshing.value = isRefreshing.value
    }
    val pageBean = remember { mutableStateOf(PageBean(0, 0, 0, 0)) }
    LaunchedEffect(Unit) {
        // Loads the first list once, when this page first enters the composition.
        playViewModel.refresh()
    }
    val data = playViewModel.episodeListFlow.collectAsStateWithLifecycle()
    // The page count is read lazily from the list, so it becomes 0 when the body is null and grows
    // as loadMore appends.
    val state = rememberPagerState { data.value.body?.size ?: 0 }
    LaunchedEffect(data.value) {
        // Any new list emission ends a pull refresh started through the local flag.
        isRefreshing.value = false
    }
    val showUnlockDialog = remember { mutableStateOf(false) }
    val showTipDialog = remember { mutableStateOf(false) }
    val userScrollEnabled = remember { mutableStateOf(true) }
    // Snapshot of the stored token taken at first composition; the comparison below detects later
    // changes to it.
    val token = remember {
        mutableStateOf(
            BaseApplication.getContext().getSharedPreferences("config_sp_name", 0)?.getString("user_token", "")
        )
    }
    // Preferences are not observed, so this read happens on every recomposition and serves as the
    // key that re-runs the comparison.
    val currentToken =
        BaseApplication.getContext().getSharedPreferences("config_sp_name", 0)?.getString("user_token", "")
    // 登录状态变化后刷新列表
    val tokenChanged = remember(currentToken) {
        derivedStateOf {
            token.value != BaseApplication.getContext().getSharedPreferences("config_sp_name", 0)
                ?.getString("user_token", "")
        }
    }
    // Example: the stored token "" becomes "abc" after login. On the next recomposition the key
    // changes and the comparison is true, so the snapshot is updated and the list refreshes from
    // page 0 once.
    if (tokenChanged.value) {
        token.value =
            BaseApplication.getContext().getSharedPreferences("config_sp_name", 0)?.getString("user_token", "")
        launchPageRefresh(coroutineScope, refreshState, playViewModel, state)
    }
    // 在 Box 内部包裹 PullRefresh
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Pull-to-refresh uses the same routine as a token change: reload, then jump to page 0.
        val pullRefreshState = rememberPullRefreshState(
            refreshing = refreshState.isRefreshing,
            onRefresh = {
                launchPageRefresh(coroutineScope, refreshState, playViewModel, state)
            }
        )

        // 使用PullRefresh修饰符
        Box(Modifier.pullRefresh(pullRefreshState), contentAlignment = Alignment.Center) {
            // Keys are positions, so remembered page state, its player included, stays with the
            // index and not with a particular episode.
            VerticalPager(
                state = state,
                userScrollEnabled = userScrollEnabled.value,
                key = { index -> index },
            ) { page ->
                PlayerInit(
                    onDismiss = { userScrollEnabled.value = true },
                    index = page,
                    player = null,
                    showEpisodeBar = visible,
                    hideControls = isPageLoading,
                    isShowSheetDialog = showTipDialog,
                    pagerState = state,
                    episode = data.value.body?.getOrNull(page),
                    baseBean = data.value as BaseListBean<EpisodeBean>,
                    playViewModel = playViewModel
                )
            }

            // 添加 PullRefreshIndicator
            PullRefreshIndicator(
                refreshing = refreshState.isRefreshing,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter),
            )
        }
        LaunchedEffect(state) {
            // snapshotFlow emits only when the page value changes. Example: with pageCount 10,
            // reaching page 9 calls loadMore once with the list's page value, unless a refresh is
            // in progress.
            snapshotFlow { state.currentPage }.collect { page ->
                if (page == state.pageCount - 1 && !refreshState.isRefreshing) {
                    playViewModel.loadMore(data.value.page)
                }
            }
        }
        // Dialog chain: completion or the episode entry raises the tip flag. Confirming there
        // swaps to the unlock dialog, and the other action finishes the activity.
        if (showUnlockDialog.value) {
            UnlockDialog(showUnlockDialog, playViewModel)
        }
        if (showTipDialog.value) {
            ConfirmDialog(
                showTipDialog,
                {
                    showUnlockDialog.value = true
                    showTipDialog.value = false
                },
                { context.findActivity().finish() }
            )
        }
    }
}


/**
 * Reports picture-in-picture as Compose state. Below API 26 it always returns false and registers
 * nothing.
 */
@Composable
fun rememberIsInPipMode(): Boolean {
    var isInPilpeMode: Boolean = false
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val context = LocalContext.current
        val activity = context.findActivity()
        // Starts from the activity's current mode. Later changes arrive only through the listener,
        // which is registered only for a ComponentActivity.
        val pipMode = remember { mutableStateOf(activity.isInPictureInPictureMode) }
        DisposableEffect(activity) {
            val observer = Consumer<PictureInPictureModeChangedInfo> { info ->
                pipMode.value = info.isInPictureInPictureMode
            }
            (activity as? ComponentActivity)?.addOnPictureInPictureModeChangedListener(observer)
            onDispose {
                (activity as? ComponentActivity)?.removeOnPictureInPictureModeChangedListener(observer)
            }
        }
        // Reading the state here makes callers recompose when the mode changes.
        isInPilpeMode = pipMode.value
    }
    return isInPilpeMode
}

/**
 * Sets the refresh flag, calls refresh on the view model, scrolls back to page 0 and then clears
 * the flag, all in one coroutine. The caller may keep or ignore the returned Job.
 */
fun launchPageRefresh(
    coroutineScope: CoroutineScope,
    data: RefreshState,
    playViewModel: PlayViewModel,
    state: PagerState
): Job {
    return coroutineScope.launch {
        data.refreshing.value = true
        playViewModel.refresh()
        state.scrollToPage(0)
        data.refreshing.value = false
    }
}


/**
 * The flag means paused: when it is true, playback resumes and the flag clears; otherwise the
 * player pauses and the flag is set. Example: a first tap on a playing video pauses it and sets
 * true, and a second tap resumes it.
 */
fun togglePlayback(player: AliPlayer, isPrepared: MutableState<Boolean>) {
    if (isPrepared.value) {
        player.start()
        isPrepared.value = false
    } else {
        player.pause()
        isPrepared.value = true
    }
}
