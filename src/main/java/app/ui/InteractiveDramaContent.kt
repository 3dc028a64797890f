package app.ui

import android.graphics.Point
import android.view.WindowManager
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ht.hantang.R
import com.ht.hantang.view.InteractiveDramaActivity
import com.welderex.playlet.common.entity.BaseListBean
import app.common.DerivedFlag
import app.compose.sample.CommonCompose
import app.compose.sample.ScreenSwitchBtn as screenSwitchBtn
import app.zenbenex.PlayMenu
import app.zenbenex.ScreenPortraitUI
import app.text.StringUtils
import app.ui.action.ActionDispatcher
import app.ui.main.ListStateProbe
import app.ui.main.ShareContainer
import app.ui.main.StateSetterAction
import app.util.ContextProvider
import ads.CashOutCallback

@Composable
internal fun InteractiveDramaContent(activity: InteractiveDramaActivity) {
    val statusBarHeight = CommonCompose.getStatusBarHeight()
    // Keyed on Unit, so this runs once when the content enters composition and is not restarted by
    // recomposition.
    LaunchedEffect(Unit, remember(activity) { StartupEffect(activity, null) })
    val dramaState = activity.dramaViewModel.dramaFlow.collectAsStateWithLifecycle()
    // Restarts on each new drama value, cancelling the run for the previous one.
    LaunchedEffect(
        dramaState.value,
        remember(dramaState, activity) { DramaChangedEffect(dramaState, activity, null) }
    )
    // Restarts whenever the activity's drama id changes.
    LaunchedEffect(activity.dramaId, remember(activity) { DramaIdEffect(activity, null) })
    val episodeState = activity.dramaViewModel.episodeFlow.collectAsStateWithLifecycle()
    LaunchedEffect(
        episodeState.value,
        remember(episodeState, activity) { EpisodeChangedEffect(episodeState, activity, null) }
    )
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner. A new owner disposes the old registration before creating the
    // new one.
    DisposableEffect(
        lifecycleOwner,
        remember(activity, lifecycleOwner) { ActionDispatcher(9, lifecycleOwner, activity) }
    )
    val controlsTrigger = remember { mutableIntStateOf(0) }
    val hideOverlay = remember { mutableStateOf(false) }
    // Keyed on the trigger's value, so every change builds a new derived state. That new state
    // then becomes a key for the factory remember below.
    val showControls = remember(controlsTrigger.intValue) {
        derivedStateOf(DerivedFlag(9, activity, controlsTrigger))
    }
    // Restarts whenever the trigger or hideOverlay changes. The previous run is cancelled first.
    LaunchedEffect(
        controlsTrigger.intValue,
        hideOverlay.value,
        remember { ControlsStateEffect(controlsTrigger, hideOverlay, null) }
    )
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // First child of the Box, so the video view is drawn beneath every overlay that follows.
        AndroidView(
            factory = remember(activity, showControls) {
                CashOutCallback(5, activity, showControls, controlsTrigger)
            },
            modifier = Modifier.fillMaxSize()
        )
        val isLoading = activity.isLoading
        val isChoosing = activity.isChoosing
        // Keyed on the state holders rather than their values. Value changes reach the derived
        // state through the reads inside it.
        val showPlayButton by remember(isLoading, isChoosing) {
            derivedStateOf(ShareContainerUpdater(activity, 10))
        }
        if (showPlayButton) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Image(
                    painter = painterResource(R.mipmap.play_pause),
                    contentDescription = "play_pause",
                    modifier = Modifier.size(72.dp)
                )
            }
        }
        val showClarity by remember {
            derivedStateOf(ShareContainerUpdater(activity, 11))
        }
        if (showClarity) {
            val videoWidth = activity.player.videoWidth
            val videoHeight = activity.player.videoHeight
            val videoRatio = remember(videoWidth, videoHeight) {
                derivedStateOf(ShareContainerUpdater(activity, 12))
            }
            val onScreenSwitch = remember(activity, isChoosing) { ShareContainerUpdater(activity, 13) }
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                // A null ratio means no offset can be computed, so the switch button is not shown.
                if (videoRatio.value != null) {
                    val screenWidth = realScreenWidth()
                    val displayHeight = remember(screenWidth) {
                        // Screen width in pixels divided by the video ratio, halved, plus 13 sets
                        // the button offset. For example, 1080 px and a ratio of 1.5 give 720, so
                        // the offset is 13 + 360 = 373 dp.
                        realScreenWidth().toFloat() / videoRatio.value!!
                    }
                    screenSwitchBtn(
                        13.dp + (displayHeight / 2f).dp,
                        remember(onScreenSwitch) { LoadingState(onScreenSwitch, controlsTrigger, 1) }
                    )
                }
            }
        }
        // Top overlay
        Box(
            modifier = remember(statusBarHeight) {
                // Top padding keeps the overlay below the status bar. The modifier chain is
                // rebuilt only when that height changes.
                Modifier
                    .fillMaxSize()
                    .padding(top = statusBarHeight)
            },
            contentAlignment = Alignment.TopCenter
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End
            ) {
                if (showControls.value) {
                    val bean = activity.currentEpisode
                    // Portrait controls need both visible controls and a current episode.
                    if (bean != null) {
                        ScreenPortraitUI(
                            selectPaused = isLoading.value,
                            playViewModel = activity.playViewModel.value,
                            currentEpisode = bean,
                            currentSeekPosition = activity.seekPosition.longValue,
                            duration = activity.player.duration,
                            activityResultLauncher = activity.activityResultLauncher,
                            onTipClick = remember(activity) { ShareContainerUpdater(activity, 14) },
                            onWithdrawClick = remember(activity) { ShareContainerUpdater(activity, 15) },
                            onPauseStateChange = remember { StateSetterAction(hideOverlay, 5) },
                            onSpeedChange = remember(activity) { ClarityClickAction(activity, 1) }
                        )
                    }
                }
                if (!isChoosing.value) {
                    // The title bar is hidden while a choice is being made.
                    CommonCompose.TitleBar(
                        title1 = "",
                        title2 = TitleBarStart(activity, episodeState),
                        onBackClick = TitleBarEnd(activity)
                    )
                }
                val recordNumber = episodeState.value?.recordNumber
                val showRecord by remember(recordNumber) {
                    derivedStateOf(ListStateProbe(3, episodeState))
                }
                if (showRecord) {
                    // The countdown is remembered inside the showRecord branch. Leaving the branch
                    // drops it, and showing the record again restarts it at 5.
                    val countdown = remember { mutableIntStateOf(5) }
                    // Keyed on the count, so the effect restarts after every change. The record
                    // text stays visible while the count is above zero.
                    LaunchedEffect(countdown.intValue, remember { CountdownTimer(countdown, null) })
                    if (countdown.intValue > 0) {
                        Text(
                            text = remember(recordNumber) {
                                episodeState.value?.recordNumber ?: ""
                            },
                            modifier = Modifier.padding(end = 12.dp),
                            color = Color.White.copy(alpha = 0.6f),
                            fontSize = 12.sp
                        )
                    }
                }
            }
        }
        val data = episodeState.value
        val isPaused = activity.isPaused
        // The bottom bar, menu, sheet dialog and share container all need a loaded episode.
        if (data != null) {
            val showEpisodes = activity.isShowingEpisodes.value
            val isChoosingValue = isChoosing.value
            val showBottomBar by remember(showEpisodes, isChoosingValue) {
                derivedStateOf(ShareContainerUpdater(activity, 6))
            }
            if (showBottomBar) {
                Column(
                    modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        modifier = Modifier
                            .height(dimensionResource(id = R.dimen.dp_60))
                            .fillMaxWidth()
                            .background(colorResource(id = R.color.black))
                            .padding(start = 15.dp, top = 7.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        val titleClick = remember(activity) { ShareContainerUpdater(activity, 7) }
                        CommonCompose.AlphaTextBox(Modifier, "故事线", alpha = 0.06f, onClick = titleClick)
                    }
                }
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .alpha(if (hideOverlay.value) 0f else 1f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.End
                ) {
                    // Keyed on the episode value, so a new episode throws away everything
                    // remembered inside this block, including the click handler.
                    key(data) {
                        if (StringUtils.isNullOrEmpty(data.category)) {
                            val initialCategory = dramaState.value?.category ?: ""
                            // Fills an empty episode category from the drama before setMenuTab
                            // reads it. This writes into the episode object itself.
                            data.category = initialCategory
                        }
                        val bean = BaseListBean()
                        PlayMenu.setMenuTab(
                            bean,
                            data,
                            activity.playViewModel.value,
                            onClick = remember(activity) { ShareContainerUpdater(activity, 8) }
                        )
                    }
                }
                val episode = activity.currentEpisode
                if (episode != null) {
                    PlayDetailsComposables.showSheetDialog(
                        isInteractive = true,
                        episode = episode,
                        seekPosition = activity.selectedIndex,
                        playViewModel = activity.playViewModel.value,
                        isLoading = activity.isSwitchingEpisode,
                        probeState = activity.emptyListBean,
                        exoPlayer = activity.player,
                        currentSeekPosition = activity.seekPosition,
                        updateEpisode1 = remember(activity, episodeState) {
                            ActionDispatcher(10, activity, episodeState)
                        },
                        onPauseStateChange = remember { StateSetterAction(hideOverlay, 6) },
                        activityResultLauncher = activity.activityResultLauncher,
                        onTipClick = remember(activity, data, episode) {
                            CashOutCallback(4, activity, data, episode)
                        }
                    )
                }
            }
            val isFullscreen = activity.isFullscreen.value
            val onTipClick = remember(activity) { ClarityClickAction(activity, 2) }
            val playViewModel = activity.playViewModel.value
            val onWithdrawClick = remember(data, activity) { ActionDispatcher(11, data, activity) }
            ShareContainer(
                currentDrama = data,
                isFullscreen = isFullscreen,
                isPaused = isPaused,
                title1 = activity.selectedEpisodeTitle,
                title2 = activity.nodeTitle,
                onBackClick = onTipClick,
                onPauseStateChange = activity.isShowingEpisodes,
                playViewModel = playViewModel,
                onWithdrawClick = onWithdrawClick
            )
            val isSwitchingNode = activity.isSwitchingNode
            if (isSwitchingNode.value) {
                // This runs during composition, so it repeats on every recomposition while
                // isSwitchingNode stays true. Each pass clears isPaused and calls
                // showChooseEpisode again.
                isPaused.value = false
                activity.showChooseEpisode(data)
            }
        }
        // No keys, so this derived state is created once and updates only through the state it
        // reads.
        val episodeEnded by remember {
            derivedStateOf(ShareContainerUpdater(activity, 9))
        }
        if (episodeEnded) {
            isPaused.value = false
            // Assumes episodeState holds a value whenever episodeEnded is true; the !! throws if
            // it is still null.
            activity.showChooseEpisode(data!!)
        }
    }
}

// Real screen width in pixels, or -1 when the window service is unavailable.
private fun realScreenWidth(): Int {
    val windowManager = ContextProvider.getContext().getSystemService("window") as WindowManager?
    if (windowManager == null) {
        return -1
    }
    val point = Point()
    // getRealSize reports the whole display, including areas taken by system bars.
    windowManager.defaultDisplay.getRealSize(point)
    return point.x
}
