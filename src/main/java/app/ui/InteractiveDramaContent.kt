/*
 * Builds the interactive drama playback screen: the activity's own texture view fills the screen,
 * and overlays are stacked over it for the play icon, the screen switch button, the top controls
 * and title bar, the record number, the story-line bar, the menu tab, the sheet dialog, the share
 * container and the episode choice. Two view model flows are collected with the lifecycle, and
 * each new value restarts its loader effect. A tap count held in controlsTrigger, together with
 * the hideOverlay flag, decides when the controls show and hide on their own. Most visibility
 * decisions come from DramaStepAction codes read through derivedStateOf. realScreenWidth supplies
 * the pixel width used to place the switch button.
 */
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
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import android.content.Context
import com.ht.hantang.MyApplication
import com.ht.hantang.R
import com.ht.hantang.view.InteractiveDramaActivity
import com.welderex.playlet.common.entity.BaseListBean
import com.welderex.playlet.common.entity.EpisodeBean
import app.compose.sample.AlphaTextBox
import app.compose.sample.TitleBar
import app.compose.sample.getStatusBarHeight
import app.compose.sample.ScreenSwitchBtn as screenSwitchBtn
import app.zenbenex.setMenuTab
import app.zenbenex.ScreenPortraitUI
import app.text.StringUtils
import app.ui.main.ListStateProbe
import app.ui.main.QualitySwitchHandler
import app.ui.main.ShareContainer
import app.ui.main.StateSetterAction
import com.welderex.playlet.common.base.BaseApplication
import kotlinx.coroutines.delay

@Composable
internal fun InteractiveDramaContent(activity: InteractiveDramaActivity) {
    val statusBarHeight = getStatusBarHeight()
    // LaunchedEffect(Unit) starts once when the screen enters composition and is not restarted by
    // recomposition; it is cancelled when the screen leaves.
    LaunchedEffect(Unit) { InteractiveDramaStarter(activity).start() }
    // Collection runs only while the lifecycle is at least STARTED, so values arriving in the
    // background are picked up on return.
    val dramaState = activity.interactiveDramaViewModel.dramaFlow.collectAsStateWithLifecycle()
    // Each new drama value cancels the running loader and starts a new one; the State holder is
    // passed so the loader can read later values too.
    LaunchedEffect(dramaState.value) { InteractiveDramaLoader(activity, dramaState).load() }
    // Restarts whenever the activity's next node id changes (that node's children load).
    LaunchedEffect(activity.nextNodeId) { InteractiveNodeLoader(activity).load() }
    val episodeState = activity.interactiveDramaViewModel.dramaDetailFlow.collectAsStateWithLifecycle()
    // The same pattern as the drama flow; episodeState also feeds the title, the record number and
    // the whole bottom area below.
    LaunchedEffect(episodeState.value) { InteractiveEpisodeLoader(episodeState, activity).load() }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the owner, so a new owner gets the observer moved to it and the old one is
    // released.
    DisposableEffect(lifecycleOwner) {
        // The player pauses with the screen and starts again on resume.
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE -> activity.player.pause()
                Lifecycle.Event.ON_RESUME -> activity.player.start()
                else -> {}
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer stops player pause and start calls once the screen has left
        // composition.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    // 0 means the controls are hidden and any positive value shows them; a tap sets 3, and the
    // timer and the switch button reset it to 0.
    val controlsTrigger = remember { mutableIntStateOf(0) }
    // While true, it stops the auto-hide timer and makes the menu column below fully transparent.
    val hideOverlay = remember { mutableStateOf(false) }
    // Rebuilt on each trigger change, so showControls.value is true for any positive count.
    val showControls = remember(controlsTrigger.intValue) {
        derivedStateOf { controlsTrigger.intValue > 0 }
    }
    // Restarts whenever the trigger or hideOverlay changes. The previous run is cancelled first.
    // Shown controls hide after 3 s unless the seek bar is being dragged (hideOverlay).
    LaunchedEffect(controlsTrigger.intValue, hideOverlay.value) {
        // Example: a tap sets 3, the effect waits 3000 ms and sets 0, which restarts the effect;
        // the condition is now false, so it ends. If hideOverlay turns true during the wait, that
        // run is cancelled and the controls stay.
        if (controlsTrigger.intValue > 0 && !hideOverlay.value) { delay(3000); controlsTrigger.intValue = 0 }
    }
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // The factory returns the activity's textureView instead of creating a view, so the same
        // surface lives on across recompositions.
        AndroidView(
            factory = remember(activity, showControls) {
                // A tap on the video shows the controls, or hides them while they show.
                { _: Context -> activity.textureView.apply { setOnClickListener { controlsTrigger.intValue = if (showControls.value) 0 else 3 } } }
            },
            modifier = Modifier.fillMaxSize()
        )
        val isLoading = activity.isLoading
        val isChoosing = activity.isChoosing
        // derivedStateOf recomputes whenever state read inside the action changes; the remember
        // keys only rebuild it when the isLoading or isChoosing holders themselves differ.
        val showPlayButton by remember(isLoading, isChoosing) {
            // The action result must be a Boolean, or the cast throws.
            derivedStateOf { DramaStepAction(activity, 10)() as Boolean }
        }
        if (showPlayButton) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                // The icon is only an indicator; it has no click handler of its own.
                Image(
                    painter = painterResource(R.mipmap.play_pause),
                    contentDescription = "play_pause",
                    modifier = Modifier.size(72.dp)
                )
            }
        }
        val showClarity by remember {
            derivedStateOf { DramaStepAction(activity, 11)() as Boolean }
        }
        if (showClarity) {
            // The player's dimensions act as remember keys, so the ratio is recomputed when they
            // change.
            val videoWidth = activity.player.videoWidth
            val videoHeight = activity.player.videoHeight
            val videoRatio = remember(videoWidth, videoHeight) {
                // A null ratio hides the switch button entirely.
                derivedStateOf { DramaStepAction(activity, 12)() as Float? }
            }
            val onScreenSwitch = remember(activity, isChoosing) { DramaStepAction(activity, 13) }
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                if (videoRatio.value != null) {
                    // realScreenWidth gives -1 without a window service; with a ratio of 1.5 at
                    // density 1 that makes about -0.67, so the offset falls to about 12.7 dp.
                    val screenWidth = realScreenWidth()
                    val density = LocalDensity.current
                    val displayHeight = remember(screenWidth, videoRatio.value, density) {
                        // Screen width in pixels divided by the video ratio and converted to dp,
                        // halved, plus 13 sets the button offset. For example, 1080 px at density 1
                        // and a ratio of 1.5 give 720, so the offset is 13 + 360 = 373 dp.
                        realScreenWidth().toFloat() / videoRatio.value!! / density.density
                    }
                    // A click runs the switch action, then sets the trigger to 0 so the controls
                    // hide at once.
                    screenSwitchBtn(
                        13.dp + (displayHeight / 2f).dp,
                        remember(onScreenSwitch) { { onScreenSwitch(); controlsTrigger.intValue = 0 } }
                    )
                }
            }
        }
        // Top overlay
        Box(
            modifier = remember(statusBarHeight) {
                // Padding by the status bar height keeps the overlay below the status bar; the
                // modifier is rebuilt only when that height changes.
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
                // The portrait controls need both a positive trigger and a loaded current episode.
                if (showControls.value) {
                    val bean = activity.currentEpisode
                    if (bean != null) {
                        ScreenPortraitUI(
                            flag = isLoading.value,
                            playViewModel = activity.playViewModel,
                            episodeBean = bean,
                            currentTime = activity.seekPosition.longValue,
                            totalTime = activity.player.duration,
                            jishuResult = activity.activityResultLauncher,
                            toggleScreenTap = remember(activity) { DramaStepAction(activity, 14) }::invoke,
                            backClick = remember(activity) { DramaStepAction(activity, 15) }::invoke,
                            onValueChangeFinished = remember { StateSetterAction(hideOverlay, 5) }::invoke,
                            onProgressChange = remember(activity) { ClarityClickAction(activity, 1) }::invoke
                        )
                    }
                }
                // The title bar is left out while a choice is being made.
                if (!isChoosing.value) {
                    TitleBar(
                        title = "",
                        navigationIcon = { InteractiveDramaTitleContent(activity, episodeState) },
                        rightView = { PlayIconContent(activity) }
                    )
                }
                val recordNumber = episodeState.value?.recordNumber
                val showRecord by remember(recordNumber) {
                    // Rebuilt when the record number changes; ListStateProbe's result is cast to
                    // Boolean.
                    derivedStateOf { ListStateProbe(3, episodeState)() as Boolean }
                }
                if (showRecord) {
                    // Without keys, the countdown starts at 5 when this block enters composition
                    // and is kept until the block leaves; it starts again at 5 if the block comes
                    // back.
                    val countdown = remember { mutableIntStateOf(5) }
                    // Keyed on the count, so each change relaunches CountdownTimer with the new
                    // value; the text shows only while the count is above 0.
                    LaunchedEffect(countdown.intValue) { CountdownTimer(countdown) }
                    if (countdown.intValue > 0) {
                        Text(
                            text = remember(recordNumber) {
                                // Falls back to an empty string when the episode or its record
                                // number is null.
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
        // Everything below up to the share container needs loaded episode detail.
        val data = episodeState.value
        val isPaused = activity.isPaused
        if (data != null) {
            val showEpisodes = activity.isShowingEpisodes.value
            val isChoosingValue = isChoosing.value
            // Keyed on the plain Boolean values, so the derived state is rebuilt each time the
            // episodes panel or the choosing flag flips.
            val showBottomBar by remember(showEpisodes, isChoosingValue) {
                derivedStateOf { DramaStepAction(activity, 6)() as Boolean }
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
                        val titleClick = remember(activity) { DramaStepAction(activity, 7) }
                        // The story-line label is drawn with a 0.06 alpha background and opens the
                        // story line through action 7.
                        AlphaTextBox(Modifier, "故事线", alpha = 0.06f, onClick = titleClick::invoke)
                    }
                }
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .alpha(if (hideOverlay.value) 0f else 1f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.End
                ) {
                    // Keying on the episode object resets the state remembered inside, such as the
                    // report callback, when a new episode object arrives.
                    key(data) {
                        if (StringUtils.isNullOrEmpty(data.category)) {
                            val initialCategory = dramaState.value?.category ?: ""
                            // An empty category is filled in place from the drama's category, or
                            // set to an empty string when none is loaded.
                            data.category = initialCategory
                        }
                        // A new empty list bean is created on every recomposition of this block.
                        val bean = BaseListBean<EpisodeBean>()
                        setMenuTab(
                            bean,
                            data,
                            activity.playViewModel,
                            onReportClick = remember(activity) { DramaStepAction(activity, 8) }::invoke
                        )
                    }
                }
                val episode = activity.currentEpisode
                if (episode != null) {
                    // The sheet gets the activity's own state holders, so it and this screen read
                    // and write the same index, seek position and switching flag.
                    showSheetDialog(
                        isFullscreen = true,
                        videoItemBean = episode,
                        infoCurPageIn = activity.selectedIndex,
                        playViewModel = activity.playViewModel,
                        isExpanded = activity.isSwitchingEpisode,
                        list = activity.emptyListBean,
                        aliyunPlayer = activity.player,
                        curPlayPosition = activity.seekPosition,
                        onBack = remember { StateSetterAction(hideOverlay, 6) }::invoke,
                        launcher = activity.activityResultLauncher,
                        // The story line's button closes the sheet before it opens the story line.
                        onPlayStateChanged = remember(activity, data, episode) {
                            { _: EpisodeBean -> activity.isSwitchingEpisode.value = false }
                        }
                    )
                }
            }
            val isFullscreen = activity.isFullscreen.value
            val onTipClick = remember(activity) { ClarityClickAction(activity, 2) }
            val playViewModel = activity.playViewModel
            // A clarity picked on the share sheet (its index is in curGlobalClarity, its label goes to nodeTitle): the
            // episode's play URL of that index plays on from the position, and the sheet closes.
            val onWithdrawClick = remember(data, activity) {
                { clarity: String ->
                    activity.nodeTitle.value = clarity
                    QualitySwitchHandler(data, activity, activity.nodeTitle, activity.player, activity.seekPosition, activity.isPaused, activity.isLoading)
                        .invoke(MyApplication.curGlobalClarity.intValue)
                    // The explicit Unit makes the lambda a (String) -> Unit whatever invoke
                    // returns.
                    Unit
                }
            }
            // Speed and clarity come from MyApplication globals, so the chosen values carry over
            // to other screens.
            ShareContainer(
                videoItemBean = data,
                playing = isFullscreen,
                showShare = isPaused,
                curPlaySpeed = MyApplication.curGlobalSpeed,
                curClarity = MyApplication.curGlobalClarity,
                onEpisodeClick = onTipClick::invoke,
                showDialog = activity.isShowingEpisodes,
                playViewModel = playViewModel,
                onFinish = onWithdrawClick
            )
            val isSwitchingNode = activity.isSwitchingNode
            if (isSwitchingNode.value) {
                // isPaused is cleared once each time isSwitchingNode becomes true (or the episode
                // changes); the choice screen is drawn on every composition.
                LaunchedEffect(data) {
                    isPaused.value = false
                }
                activity.showChooseEpisode(data)
            }
        }
        val episodeEnded by remember {
            // Built once with no keys; it updates only through the state read inside action 9.
            derivedStateOf { DramaStepAction(activity, 9)() as Boolean }
        }
        if (episodeEnded) {
            // These writes run during composition on every recomposition while the episode is
            // ended, and data!! requires the episode detail to be loaded whenever action 9 reports
            // true.
            isPaused.value = false
            activity.showChooseEpisode(data!!)
        }
    }
}

// Real screen width in pixels, or -1 when the window service is unavailable.
private fun realScreenWidth(): Int {
    // "window" is the value of Context.WINDOW_SERVICE; the safe cast turns a missing service into
    // null.
    val windowManager = BaseApplication.getContext().getSystemService("window") as WindowManager?
    if (windowManager == null) {
        return -1
    }
    val point = Point()
    // getRealSize counts system decoration such as the navigation bar, so point.x is the full
    // pixel width in the current rotation.
    windowManager.defaultDisplay.getRealSize(point)
    return point.x
}
