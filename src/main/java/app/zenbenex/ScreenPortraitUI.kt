/*
 * Draws the portrait-mode playback overlay as a single composable, with a title bar at the top and
 * a time readout, seek bar and action row at the bottom. While the seek bar reports a drag, the
 * isShowBottom flag enlarges the time text, shows the dragged position instead of the playback
 * position, thickens the bar and hides the action row. Progress comes from currentTime divided by
 * totalTime. Seek, sound-toggle, back and story-line actions are passed to the caller through the
 * lambda parameters and the optional result launcher.
 */
package app.zenbenex

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.Image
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
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ht.hantang.R
import com.ht.hantang.viewmodel.PlayViewModel
import com.welderex.playlet.common.entity.EpisodeBean
import app.compose.sample.TitleBar
import app.compose.sample.VideoSeekBar
import app.util.formatTime
import app.compose.noRippleClickable
import com.welderex.playlet.common.base.BaseApplication

@Composable
fun ScreenPortraitUI(
    flag: Boolean,
    playViewModel: PlayViewModel,
    episodeBean: EpisodeBean,
    currentTime: Long,
    totalTime: Long,
    jishuResult: ActivityResultLauncher<Intent>? = null,
    toggleScreenTap: () -> Unit = {},
    backClick: () -> Unit = {},
    onValueChangeFinished: (Boolean) -> Unit = {},
    onProgressChange: (Float) -> Unit
) {
    // With no duration nothing is drawn, so the progress ratio below never divides by zero.
    if (totalTime == 0.toLong()) {
        return
    }
    val context = LocalContext.current
    // Density is used further down to convert the display width from pixels to dp.
    val density = LocalDensity.current

    // Holds the sound-toggle state, seeded from flag only on first composition. Because remember
    // has no key, later changes to flag do not reset it.
    val showBottomAction = remember { mutableStateOf(flag) }

    // This is true only when the host is an Activity whose requested orientation is landscape. A
    // context that is not an Activity gives null, and null compares as false. The title bar's back
    // and right-side content receive this state.
    val hostActivity = remember(context) {
        derivedStateOf { (context as? Activity)?.requestedOrientation == android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE }
    }
    // The seek bar's onDrag callback sets this flag. It drives every drag-time visual switch in
    // this function: text size, padding, alignment, separator, bar dimensions and action-row
    // alpha.
    val isShowBottom = remember {
        mutableStateOf(false)
    }

    // A Column with SpaceBetween fills the box, which pins the title bar to the top edge and the
    // control block to the bottom.
    Box(
        modifier = Modifier
            .fillMaxSize(), contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {

            // ========== 顶部标题栏 ==========
            TitleBar(
                title = "",
                titleWidth = 350.dp,
                navigationIcon = {
                    BackTitleContent(
                        onBackClick = { backClick() },
                        isFullscreen = hostActivity,
                        episode = episodeBean
                    )
                },
                rightView = {
                    PortraitControlsContent(
                        viewModel = playViewModel,
                        episode = episodeBean,
                        visibleState = hostActivity,
                        context = context
                    )
                }
            )

            // ========== 底部操作栏 (竖屏计算比例) ==========
            val totalValue = remember(totalTime) { totalTime.toFloat() }
            // Ratio of playback position to duration, e.g. 30000 / 120000 gives 0.25. totalValue
            // is keyed on totalTime, so this divides by the current episode's duration.
            val progress = remember(currentTime, totalValue) { derivedStateOf { currentTime / totalValue } }

            // Time labels use 20.sp while dragging and 12.sp otherwise.
            val timeSize = remember(isShowBottom.value) {
                derivedStateOf { if (isShowBottom.value) 20.sp else 12.sp }
            }
            // Starts at 1f and is replaced with the fraction that the seek bar passes to
            // onDragStart.
            val sliderValue = remember { mutableFloatStateOf(1f) }

            Column(
                modifier = remember {
                    // The padding is constant, so this modifier is built once and reused across
                    // recompositions.
                    Modifier
                        .padding(start = 60.dp, end = 62.dp, bottom = 26.5.dp)
                        .fillMaxWidth()
                },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                //显示时间
                Row(
                    modifier = remember(isShowBottom.value) {
                        // While dragging, the row gets more bottom space and is centred. At rest
                        // it is start-aligned.
                        Modifier
                            .padding(bottom = if (isShowBottom.value) 15.dp else 8.dp)
                            .fillMaxWidth()
                    },
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = if (isShowBottom.value) Arrangement.Center else Arrangement.Start
                ) {
                    //当前时间
                    val dragProgress = remember(sliderValue.floatValue) {
                        // Converts the drag fraction back into a time. For example, totalTime
                        // 120000 and fraction 0.5 give 60000, which is then formatted.
                        derivedStateOf {
                            totalTime * sliderValue.floatValue
                        }
                    }
                    // While dragging, the label shows the dragged position. Otherwise it shows the
                    // playback position. Each text is cached until its own input changes.
                    val currentText = if (isShowBottom.value) {
                        remember(dragProgress.value) { formatTime(dragProgress.value.toLong()) }
                    } else {
                        remember(currentTime) { formatTime(currentTime) }
                    }
                    Text(
                        text = currentText,
                        color = Color.White,
                        fontSize = timeSize.value,
                        fontWeight = FontWeight.Bold
                    )

                    // At rest the current and total times are joined by a "/" text. While
                    // dragging, a divider image with horizontal padding takes its place.
                    if (!isShowBottom.value) {
                        Text(
                            text = "/",
                            color = Color.White,
                            fontSize = timeSize.value,
                            fontWeight = FontWeight.Bold
                        )
                    } else {
                        Image(
                            modifier = Modifier
                                .padding(horizontal = 8.dp)
                                .height(15.5.dp),
                            painter = painterResource(id = R.mipmap.ic_divider),
                            contentDescription = null
                        )
                    }

                    //总时长
                    val totalText = remember(totalTime) { formatTime(totalTime) }
                    // The total duration is drawn at half alpha so it reads as secondary to the
                    // current time.
                    Text(
                        text = totalText,
                        color = Color.White.copy(alpha = 0.5f),
                        fontSize = timeSize.value,
                        fontWeight = FontWeight.Bold
                    )
                }

                //获取屏幕宽度
                val windowManager =
                    BaseApplication.getContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager?
                val width = if (windowManager == null) {
                    -1
                } else {
                    // getRealSize fills the Point with the full display size in pixels, and only
                    // its x value is kept. A missing WindowManager gives -1 instead.
                    val point = Point().apply {
                        windowManager.defaultDisplay.getRealSize(this)
                    }
                    point.x
                }
                // The pixel width only serves as the remember key, so the value is recomputed when
                // width changes.
                val screenWidth = remember(width) {
                    derivedStateOf {
                        // The value itself comes from the application's display metrics, converted
                        // from pixels to dp with the current density.
                        with(density) { BaseApplication.getContext().resources.displayMetrics.widthPixels.toDp() }
                    }
                }

                // 进度条
                VideoSeekBar(
                    modifier = Modifier.fillMaxWidth(),
                    fractionScale = 1f,
                    defaultFraction = progress.value,
                    onProgressChange = onProgressChange,
                    animatedFraction = if (isShowBottom.value) dimensionResource(id = R.dimen.x12dp) else dimensionResource(id = R.dimen.x2dp),
                    useAnimatedFraction = if (isShowBottom.value) dimensionResource(R.dimen.x15dp) else dimensionResource(R.dimen.x3dp),
                    barHeight = if (isShowBottom.value) dimensionResource(R.dimen.x1dp) else dimensionResource(R.dimen.x3dp),
                    onDragStart = {
                        sliderValue.floatValue = it
                    },
                    onDrag = {
                        isShowBottom.value = it
                        onValueChangeFinished(it)
                    })


                // --- 底部操作按钮
                Row(
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .fillMaxWidth()
                        .alpha(if (isShowBottom.value) 0f else 1f),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The icon shows sound-on when showBottomAction is true. The row around it
                    // stays in layout while dragging but becomes fully transparent.
                    Image(
                        modifier = Modifier
                            .size(17.dp, 21.5.dp)
                            .noRippleClickable {
                                // The local state is flipped first so the icon changes at once.
                                // The caller is then told through toggleScreenTap, which receives
                                // no argument, so it must track the state itself.
                                showBottomAction.value = showBottomAction.value.not()
                                toggleScreenTap()
                            }, painter = painterResource(
                            id = if (showBottomAction.value) R.mipmap.ic_sound_on else R.mipmap.ic_sound_off
                        ), contentDescription = null
                    )

                    // The story-line entry is added only for episodes marked interactive.
                    // Otherwise the row holds just the sound icon.
                    if (episodeBean.isInteractive) {
                        //互动剧显示故事线入口
                        Text(
                            text = "故事线",
                            color = Color.White,
                            fontSize = 15.sp,
                            modifier = Modifier.noRippleClickable {
                                // The web activity is started through the caller's result launcher
                                // so that its result returns to the caller. When no launcher was
                                // passed, the intent is built but nothing is launched.
                                val intent =
                                    Intent(context, com.ht.hantang.view.WebComposeActivity::class.java)
                                jishuResult?.launch(intent)
                            })
                    }
                }
            }
        }
    }
}
