/*
 * Builds the Compose UI of an episode playback screen whose data and states all live on an
 * AIVideoDetailsActivity instance. Nothing is drawn until the collection activity.j().e has
 * entries. Then stacked full-screen Boxes layer a SurfaceView, a centered play image, a screen
 * switch button, a top column with the portrait panel, title bar and record number, and finally
 * the landscape panel and bottom bar. Two local states, videoTextureId and videoPlayerReady, are
 * driven by taps, a 3 second timer and callbacks from the child panels, while the activity's
 * boolean states k, j, l, q and p choose which layers appear.
 */
package details

import android.graphics.Point
import android.view.SurfaceView
import android.view.WindowManager
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Menu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.ht.hantang.R
import com.ht.hantang.view.AIVideoDetailsActivity
import com.welderex.playlet.common.entity.BaseListBean
import app.compose.sample.TitleBar
import app.compose.sample.getStatusBarHeight
import app.compose.sample.ScreenSwitchBtn as screenSwitchBtn
import kotlinx.coroutines.delay
import panel.EpisodeBottomBar
import player.EpisodeCard
import app.zenbenex.ScreenPortraitUI
import util.AppUtils

/**
 * Keeps no state of its own; everything shown is read from activity while invoke composes, and
 * local UI state lives in remember slots.
 */
class AIVideoDetailsContent(
    val activity: AIVideoDetailsActivity
) {

    /**
     * Declared as operator invoke so a caller can write content() inside a composable scope.
     */
    @Composable
    operator fun invoke() {
        val context = LocalContext.current
        val statusBarHeight = getStatusBarHeight()
        // Keyed on Unit, so prepare() runs once when this content enters composition and not again
        // on recomposition.
        LaunchedEffect(Unit) { activity.h().prepare() }
        // An unkeyed remember keeps one derived state for the life of this composition; it
        // switches the whole tree below on or off as activity.j().e goes between empty and
        // non-empty.
        val controlsState = remember { derivedStateOf { activity.j().e.isNotEmpty() } }
        // Keyed on the size, so start() is called again whenever the number of entries in
        // activity.j().e changes, including the first composition when the size may still be zero.
        LaunchedEffect(activity.j().e.size) { activity.h().start() }
        if (isControlsVisible(controlsState)) {
            // Both values survive recomposition only while the controls branch stays composed; if
            // that branch leaves composition they start again at 0 and false.
            var videoTextureId by remember { mutableIntStateOf(0) }
            var videoPlayerReady by remember { mutableStateOf(false) }
            // True for any positive value; keyed on videoTextureId, so a fresh derived state is
            // built after each change.
            val isVideoReady by remember(videoTextureId) { derivedStateOf { videoTextureId > 0 } }
            // Relaunched whenever either key changes, which cancels a pending delay. Example: a
            // tap sets videoTextureId to 1 while videoPlayerReady is false, so after 3000 ms it
            // goes back to 0; if a panel callback sets videoPlayerReady to true first, the wait is
            // cancelled and nothing is reset until it turns false again and a new 3 second wait
            // completes.
            LaunchedEffect(videoTextureId, videoPlayerReady) {
                if (videoTextureId > 0 && !videoPlayerReady) {
                    delay(3000)
                    videoTextureId = 0
                }
            }
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // The factory runs once, when AndroidView first composes, so the surface holder is
                // passed to setDisplay a single time and the click listener is installed then.
                AndroidView(
                    factory = { ctx ->
                        SurfaceView(ctx).apply {
                            activity.h().setDisplay(holder)
                            setOnClickListener {
                                // Alternates the value: 0 becomes 1 and any positive value becomes
                                // 0, so each tap shows or hides the portrait panel gated at 167.
                                videoTextureId = if (isVideoReady) 0 else videoTextureId + 1
                            }
                        }
                    },
                    modifier = Modifier.fillMaxSize()
                )
                // The keys are the State objects themselves; changes to their values reach this
                // derived state through the reads inside it. The play image shows only while both
                // activity.k.value and activity.j.value are false.
                val playButtonState = remember(activity.k, activity.j) {
                    derivedStateOf { !activity.k.value && !activity.j.value }
                }
                if (isPlayButtonVisible(playButtonState)) {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        Image(
                            painter = painterResource(R.drawable.ic_play_pause),
                            contentDescription = "play_pause",
                            modifier = Modifier.size(72.dp)
                        )
                    }
                }
                val controlsVisible by activity.l
                // The switch button is shown only when activity.l holds true and activity.j.value
                // is false.
                val isScreenSwitch = remember(controlsVisible, activity.j) {
                    derivedStateOf { controlsVisible && !activity.j.value }
                }
                if (isVideoSizeKnown(isScreenSwitch)) {
                    val width = activity.h().videoWidth
                    val height = activity.h().videoHeight
                    // Null whenever either dimension is 0 or negative, which keeps the division
                    // below from running on an unknown size. Example: 1920 by 1080 gives 1.777….
                    val screenRatio by remember(width, height) {
                        derivedStateOf {
                            if (width > 0 && height > 0) width.toFloat() / height.toFloat() else null
                        }
                    }
                    // Flips activity.j.value; since j also gates the title bar, the play image and
                    // the landscape block, one press moves the screen between those layouts.
                    val onScreenSwitch = remember(activity, activity.j) {
                        { activity.j.value = !activity.j.value }
                    }
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        if (screenRatio != null) {
                            // Real display width in pixels, -1 when no window service is available
                            val windowManager = AppUtils.getApp().getSystemService("window") as WindowManager?
                            val displayWidth = if (windowManager == null) {
                                -1
                            } else {
                                val point = Point()
                                windowManager.defaultDisplay.getRealSize(point)
                                point.x
                            }
                            // Divides the real display width by the aspect ratio, giving the pixel
                            // height the video takes at full width. Example: a 1080 px wide
                            // display and a 1920 by 1080 video give 1080 / 1.777… = 607.5 px. The
                            // remembered value is keyed only on displayWidth.
                            val screenWidth = remember(displayWidth) {
                                val manager = AppUtils.getApp().getSystemService("window") as WindowManager?
                                val realWidth = if (manager == null) {
                                    -1
                                } else {
                                    val point = Point()
                                    manager.defaultDisplay.getRealSize(point)
                                    point.x
                                }
                                realWidth.toFloat() / screenRatio!!
                            }
                            // The offset is 13 dp plus half the computed pixel value, turned into
                            // dp. For the 607.5 px example at density 3 this is 13 + 101.25 dp.
                            val btnOffset = 13.dp + with(LocalDensity.current) { (screenWidth / 2).toDp() }
                            // Besides flipping activity.j.value, resets videoTextureId so the
                            // portrait panel is hidden after the switch.
                            screenSwitchBtn(btnOffset) {
                                onScreenSwitch()
                                videoTextureId = 0
                            }
                        }
                    }
                }
                // Remembered on the status bar height, so the same Modifier is reused until that
                // height changes; the padding keeps the column below the status bar.
                val topPaddingModifier = remember(statusBarHeight) {
                    Modifier
                        .fillMaxSize()
                        .padding(top = statusBarHeight)
                }
                Box(
                    modifier = topPaddingModifier,
                    contentAlignment = Alignment.TopCenter
                ) {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.End
                    ) {
                        // Needs both a positive videoTextureId and a non-null activity.i(); the !!
                        // below relies on this check made in the same composition.
                        if (isVideoReady && activity.i() != null) {
                            val booleanValue2 = activity.k.value
                            val mViewModel = activity.j()
                            val episodeBean = activity.i()!!
                            val mCurrentTime = activity.n.longValue
                            val duration = activity.h().duration
                            // An unkeyed remember keeps one callback instance; it writes through
                            // the videoPlayerReady delegate, so a value reported by
                            // ScreenPortraitUI pauses or restarts the 3 second reset at 67.
                            val onEpisodeSelect = remember {
                                { ready: Boolean -> videoPlayerReady = ready }
                            }
                            ScreenPortraitUI(
                                isPlaying = booleanValue2,
                                mViewModel = mViewModel,
                                episodeBean = episodeBean,
                                mCurrentTime = mCurrentTime,
                                duration = duration,
                                mOrientationViewModel = activity.v,
                                onWindowConfigChange = { activity.h() },
                                onNextEpisode = { activity.h() },
                                onEpisodeSelect = onEpisodeSelect,
                                onBackPressed = { activity.h() }
                            )
                        }
                        // The title bar appears only while activity.j.value is false; its menu
                        // button sets activity.q.value to true, which hides the landscape block at
                        // 236.
                        if (!activity.j.value) {
                            TitleBar(
                                title = "",
                                navigationIcon = {
                                    IconButton(onClick = { activity.finish() }) {
                                        Icon(Icons.Default.ArrowBack, contentDescription = null)
                                    }
                                },
                                actions = {
                                    IconButton(onClick = { activity.q.value = true }) {
                                        Icon(Icons.Default.Menu, contentDescription = null)
                                    }
                                }
                            )
                        }
                        val progress = activity.i()?.recordNumber
                        // Keyed on the current record number, so a changed value creates a fresh
                        // derived state reporting whether the string is non-null and non-empty.
                        val recordNumberState = remember(progress) {
                            derivedStateOf { !activity.i()?.recordNumber.isNullOrEmpty() }
                        }
                        if (isRecordNumberVisible(recordNumberState)) {
                            // Starts at 5 each time this branch enters composition.
                            var horizontalVerticalRatio by remember { mutableIntStateOf(5) }
                            // Each decrement changes the key and relaunches the effect, so the
                            // count goes 5, 4, 3, 2, 1, 0 one second apart and stops at 0; the
                            // text below is therefore shown for about five seconds.
                            LaunchedEffect(horizontalVerticalRatio) {
                                if (horizontalVerticalRatio > 0) {
                                    delay(1000)
                                    horizontalVerticalRatio--
                                }
                            }
                            if (horizontalVerticalRatio > 0) {
                                val recordNumber = activity.i()?.recordNumber
                                // Falls back to an empty string when activity.i() returns null, so
                                // Text never receives null.
                                val recordText = remember(recordNumber) {
                                    activity.i()?.recordNumber ?: ""
                                }
                                Text(
                                    text = recordText,
                                    modifier = Modifier.padding(end = 12.dp),
                                    color = Color.White.copy(alpha = 0.6f),
                                    fontSize = 12.sp
                                )
                            }
                        }
                    }
                }
                // Everything in this let block, including the bottom bar, is skipped while
                // activity.i() returns null.
                val episodes = activity.i()
                episodes?.let {
                    // Remembered on the current values of q and j; the landscape layer shows only
                    // when activity.j.value is true and activity.q.value is false.
                    val landscapeState = remember(activity.q.value, activity.j.value) {
                        derivedStateOf { activity.j.value && !activity.q.value }
                    }
                    if (isContentAlphaVisible(landscapeState)) {
                        // Fully transparent while videoPlayerReady is true and opaque otherwise,
                        // so the card stays composed and laid out but is not drawn.
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .alpha(if (videoPlayerReady) 0f else 1f),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.End
                        ) {
                            // key ties the card's remembered state to the value of activity.i(),
                            // so a different item rebuilds the card instead of reusing its state.
                            key(activity.i()) {
                                EpisodeCard(BaseListBean(), activity.i(), activity.j(), showTitle = false) {
                                    activity.q.value = true
                                }
                            }
                        }
                        if (activity.i() != null) {
                            // Same shape as the portrait callback: values reported through it set
                            // videoPlayerReady, which hides the card above and controls the 3
                            // second reset at 67.
                            val onDraggingChange = remember {
                                { ready: Boolean -> videoPlayerReady = ready }
                            }
                            ScreenLandscapeUI(
                                true,
                                activity.i()!!,
                                activity.r,
                                activity.j(),
                                activity.f,
                                null,
                                activity.h(),
                                activity.n,
                                {},
                                onDraggingChange,
                                activity.v,
                                {}
                            )
                        }
                    }
                    // Read during composition, so a change of activity.p.value recomposes the bar;
                    // the bar is composed whatever j and q hold, as long as activity.i() is
                    // non-null.
                    val booleanValue2 = activity.p.value
                    EpisodeBottomBar(
                        it,
                        booleanValue2,
                        activity.o,
                        activity.s,
                        activity.t,
                        { activity.h() },
                        activity.q,
                        activity.j()
                    ) { activity.h() }
                }
            }
        }
    }

    /**
     * Each helper returns state.value; because the read happens inside the composable caller, that
     * caller recomposes when the value changes.
     */
    companion object {
        fun isControlsVisible(state: State<Boolean>): Boolean = state.value
        fun isPlayButtonVisible(state: State<Boolean>): Boolean = state.value
        fun isVideoSizeKnown(state: State<Boolean>): Boolean = state.value
        fun isRecordNumberVisible(state: State<Boolean>): Boolean = state.value
        fun isContentAlphaVisible(state: State<Boolean>): Boolean = state.value
    }
}
