/*
 * Builds the pieces of a play-details screen in Compose: an episode tile, a title-and-tags block,
 * a full-screen button, a drag-driven seek bar, and a helper that switches full-screen
 * orientation. The composables keep no state of their own beyond remembered values and report user
 * actions through callbacks. VideoSeekBar shares two remembered states with a DragGestureCoroutine
 * handler, which writes them during gestures while the bar reads them to draw. toggleFullScreen
 * changes caller-owned MutableState flags together with the activity's requested orientation, and
 * IntroductionContainer shows its tag row only when the device is not in portrait.
 */
@file:JvmName("PlayDetailsCompose")

package app.compose.sample

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.util.fastForEach
import androidx.constraintlayout.compose.ConstraintLayout
import app.text.StringUtils
import com.ht.hantang.R

/**
 * Draws one numbered episode tile, or an empty placeholder of the same size when index is 0. A tap
 * reports the tile's own index through onClick.
 */
@JvmName("episodeContainer")
@Composable
internal fun EpisodeContainer(
    index: Int, width: Dp = 51.dp, height: Dp = 51.dp,
    selected: Boolean = true,
    enabled: Boolean,
    onClick: ((Int) -> Unit) = {}
) {
    // Index 0 keeps its layout slot with the given width and height, but it draws nothing and
    // cannot be clicked.
    if (index == 0) {
        Box(modifier = Modifier.size(width, height), contentAlignment = Alignment.TopStart) {
            Spacer(Modifier.size(0.dp))
        }
    } else {
        // The fill and text colours are inverses, so the number stays readable: a selected tile is
        // black with white text, and an unselected one is white with black text.
        val selectedColor by remember(selected) { derivedStateOf { if (selected) Color.Black else Color.White } }
        val unselectedColor by remember(selected) { derivedStateOf { if (selected) Color.White else Color.Black } }
        val shape =
            remember {
                RoundedCornerShape(5.dp)
            }
        // Keyed on index, selectedColor, size and onClick, so the background colour follows the selected flag.
        val modifier = remember(index, selectedColor, width, height, onClick) {
            Modifier
                .size(width, height)
                .background(selectedColor, shape)
                .clickable { onClick(index) }
        }

        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = index.toString(),
                modifier = Modifier
                    .align(Alignment.Center),
                color = unselectedColor,
                fontSize = 16.sp
            )
            // The play_select marker sits in the top-end corner and appears only on the selected
            // tile.
            if (selected) {
                Image(
                    painter = painterResource(id = R.drawable.play_select),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(5.dp)
                        .align(Alignment.TopEnd)
                        .width(9.5.dp)
                )
            }
            // When enabled is true, the biaoshilock1 drawable is laid over the centre at 0.3
            // alpha, on top of the number.
            if (enabled) {
                Image(
                    painter = painterResource(id = R.drawable.biaoshilock1),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(50.dp, 58.dp),
                    alpha = 0.3f
                )
            }
        }
    }
}

/**
 * Shows a single-line ellipsized name and, outside portrait, a row of tags plus an optional
 * episode count. Its colours switch with selected.
 */
@JvmName("introductionContainer")
@Composable
internal fun IntroductionContainer(
    name: String,
    modifier: Modifier,
    tags: String?,
    count: Int,
    selected: Boolean = false,
    hideCount: Boolean
) {

    // Tags are split on "、" whenever tags changes; null tags leave tagList null and the tag
    // row empty.
    val tagList = remember(tags) {
        when (tags) {
            null -> null
            else -> StringUtils.split(tags, arrayOf("、"))
        }
    }

    val context = LocalContext.current
    // Remembered per context, so the portrait check is made when the context changes, not on every
    // recomposition.
    val state = remember(context) { derivedStateOf { context.resources.configuration.orientation == android.content.res.Configuration.ORIENTATION_PORTRAIT } }

    Column(
        modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = name,
            modifier = Modifier
                .fillMaxWidth(),
            color = if (selected) Color.Black else Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // In portrait only the name is drawn, and both the tags and the count are left out.
        if (!state.value) {
            Row(
                modifier = Modifier
                    .padding(top = 25.dp * 0.5f)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Selected rows give the tags a 155.dp limit, which leaves room for the count text
                // that follows. Unselected rows allow 340.dp.
                MaxWidthRow(maxWidth = if (selected) 155.dp else 340.dp, spacing = 4.dp, content = {
                        tagList?.fastForEach { s ->
                            Box {
                                Text(
                                    text = s,
                                    modifier = Modifier.padding(end = 5.dp),
                                    textAlign = TextAlign.Start,
                                    color = if (selected) Color.Black else Color(
                                        0xFFB2B2B2
                                    ),
                                    fontSize = 10.sp
                                )
                            }
                        }
                    })
                // The count appears only on a selected row whose hideCount is false.
                if (selected && !hideCount)
                    Text(
                        text = "共${count}集",
                        modifier = Modifier
                            .alpha(0.7f)
                            .padding(start = 7.dp),
                        color = Color(0xFF949494),
                        fontSize = 10.sp
                    )
            }
        }
    }
}

/**
 * Draws a fixed 88.5×32.dp button, pushed down by top. The whole box is clickable, and a centred
 * icon and label sit over the quanping_bg image.
 */
@JvmName("screenSwitchBtn")
@Composable
internal fun ScreenSwitchBtn(top: Dp, onClick: () -> Unit = {}) {
    Box(
        modifier = Modifier
            .padding(top = top)
            .size(88.5.dp, 32.dp)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painter = painterResource(id = R.drawable.quanping_bg),
            contentDescription = null
        )
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.quanping_icon),
                contentDescription = null,
                modifier = Modifier.padding(end = 4.dp)
            )
            Text(
                text = "全屏观看",
                color = Color.White,
                fontSize = 11.sp
            )
        }
    }
}

/**
 * Draws a track, a filled progress bar and a round thumb. While a drag is active it shows the drag
 * position, otherwise it shows the caller's defaultFraction.
 */
@JvmName("videoSeekBar")
@Composable
public fun VideoSeekBar(
    modifier: Modifier = Modifier,
    fractionScale: Float,
    defaultFraction: Float,
    leadingOffset: Float = 0f,
    onProgressChange: (Float) -> Unit,
    barHeight: Dp = 4.dp,
    animatedFraction: Dp = 12.dp,
    useAnimatedFraction: Dp = animatedFraction,
    onDragStart: (Float) -> Unit = {},
    onDrag: (Boolean) -> Unit = {}
) {
    // These states are shared with the gesture handler: dragging selects which fraction is drawn,
    // and currentFraction holds the position under the finger.
    val dragging = remember { mutableStateOf(false) }
    // The start value comes from defaultFraction on first composition only, so later changes to
    // defaultFraction do not reset it.
    val currentFraction = remember { mutableFloatStateOf(defaultFraction) }
    // The handler is rebuilt when any of the three callbacks changes. Because pointerInput is
    // keyed on the handler, this also restarts the gesture detection.
    val handler = remember(onProgressChange, onDragStart, onDrag) {
        DragGestureCoroutine(
            onDrag,
            dragging,
            onProgressChange,
            currentFraction,
            onDragStart
        )
    }

    // The 6.dp vertical padding widens the touch area above and below the thin bar.
    Box(
        modifier = modifier
            .pointerInput(handler) { handler.invoke(this) }
            .padding(vertical = 6.dp)
        ,
        contentAlignment = Alignment.CenterStart
    ) {
        val barModifier = remember {
            Modifier
                .fillMaxWidth()
                .background(
                    Color.White.copy(alpha = 0.2f),
                    CircleShape
                )
        }
        Spacer(
            barModifier
                .align(Alignment.Center)
                .height(barHeight),
        )

        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            val (progressRef, thumbRef) = createRefs()
            // While dragging the bar follows the finger, otherwise the externally supplied position
            val fraction = if (dragging.value) currentFraction.floatValue else defaultFraction
            // The thumb grows to useAnimatedFraction while dragging. Both sizes default to 12.dp,
            // so by default the thumb does not change size.
            val thumbSize = if (dragging.value) useAnimatedFraction else animatedFraction
            // The progress width is fraction times fractionScale, clamped to 0..1. For example,
            // 0.6 with a scale of 2 gives 1.2, which clamps to full width, and a negative product
            // draws nothing.
            Spacer(
                Modifier
                    .constrainAs(progressRef) {
                        start.linkTo(parent.start)
                        centerVerticallyTo(parent)
                    }
                    .fillMaxWidth((fraction * fractionScale).coerceIn(0f, 1f))
                    .height(barHeight)
                    .background(Color.White, CircleShape)
            )
            // Linking both the start and end of the thumb to the end of the progress bar centres
            // the thumb on the progress tip.
            Spacer(
                Modifier
                    .constrainAs(thumbRef) {
                        start.linkTo(progressRef.end)
                        end.linkTo(progressRef.end)
                        centerVerticallyTo(parent)
                    }
                    .size(thumbSize)
                    .background(Color.White, CircleShape)
            )
        }
    }
}


/**
 * Flips full-screen mode and rotates the activity to landscape or back to portrait.
 */
fun toggleFullScreen(
    context: android.content.Context,
    isScrollEnabled: MutableState<Boolean>,
    isFullScreenMode: MutableState<Boolean>,
) {
    // Contexts that are not an Activity are ignored, and neither flag changes.
    if (context is android.app.Activity) {
        // The flag flips first, and the scroll state and orientation are then both derived from
        // the new value. For example, going from false to true turns scrolling off and requests
        // landscape.
        isFullScreenMode.value = !isFullScreenMode.value
        isScrollEnabled.value = !isFullScreenMode.value
        context.requestedOrientation =
            if (!isFullScreenMode.value) android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }
}
