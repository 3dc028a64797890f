/*
 * Builds reusable Compose pieces for the app's screens: modal dialogs, a tappable settings row,
 * two custom horizontal layouts, a fixed grid of video cards and a remote image with a
 * placeholder. Both dialog composables are driven by a caller-owned MutableState<Boolean>. They
 * render only while it is true, and they clear it only from the window's dismiss request, so their
 * buttons leave closing to the callbacks. UpdateDialog layers update logic over BaseDialog and
 * does its own closing in those callbacks. The grid turns each VideoBean into a subtitle and
 * routes card taps through the private toPlayer extension. The file and function JvmName
 * annotations fix the names that Java callers see.
 */
@file:JvmName("BaseComposeKt")

package app.compose.sample

import androidx.annotation.DrawableRes
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.contentColorFor
import androidx.compose.material.primarySurface
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import android.content.Context
import android.content.Intent
import app.compose.noRippleClickable as noRippleEffect
import update.AppUpdater
import coil.compose.rememberAsyncImagePainter
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.ht.hantang.R
import com.welderex.playlet.common.entity.AppUpdateBean
import com.welderex.playlet.common.entity.VideoBean

@JvmField
val dialogTweenSpec: TweenSpec<Float> = tween(
    durationMillis = 250,
    delayMillis = 0,
    easing = FastOutSlowInEasing
)

/**
 * Shows a width-wrapped card dialog with a title, annotated body text, an optional cancel button
 * and a confirm button. The buttons only invoke onCancel and onConfirm; they never touch
 * dialogState. So unless the caller sets dialogState.value to false in those callbacks, the dialog
 * stays open. Back press and outside taps close it only when their flags allow, by clearing
 * dialogState through onDismissRequest.
 */
@JvmName("baseDialog")
@Composable
fun BaseDialog(
    dialogState: MutableState<Boolean>,
    title: String,
    content: AnnotatedString,
    dismissOnBack: Boolean = true,
    dismissOnClickOutside: Boolean = true,
    titleAlign: TextAlign = TextAlign.Center,
    showCancel: Boolean = true,
    cancelText: String = "不同意",
    confirmText: String = "同意并继续",
    onCancel: (() -> Unit)? = null,
    onConfirm: (() -> Unit)? = null,
) {
    // Early return removes the whole Dialog from composition, which is how hiding works. The
    // remember calls below are skipped while hidden, so they start fresh each time the dialog
    // reappears.
    if (!dialogState.value) return
    val textColor = remember { Color(0xFF010101) }
    val secondaryTextColor = remember { Color(0xFFE4E4E4) }
    val primaryColor = remember { Color(0xFFFF4800) }

    // One remembered interaction source is handed to the confirm button only; the cancel button
    // creates its own default.
    val interactionSource = remember { MutableInteractionSource() }
    // onDismissRequest is the only path inside this function that sets the state to false. Which
    // gestures reach it is decided by the DialogProperties flags.
    Dialog(
        onDismissRequest = {
            dialogState.value = false
        },
        properties = DialogProperties(
            dismissOnBackPress = dismissOnBack,
            dismissOnClickOutside = dismissOnClickOutside
        )
    ) {
        // The card takes 88% of the dialog window's width, and its height follows the content.
        Card(
            modifier = Modifier
                .fillMaxWidth(0.88f)
                .wrapContentHeight(),
            shape = RoundedCornerShape(dimensionResource(R.dimen.radius)),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 4.dp
            )
        ) {
            // verticalScroll sits on the Box, so the title, the body and the buttons scroll
            // together when the content is taller than the window.
            Box(
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(horizontal = 12.dp, vertical = 15.dp)
                    .verticalScroll(rememberScrollState())
            ) {
                Column(
                    modifier = Modifier
                        .wrapContentHeight()
                        .padding(vertical = 1.dp)
                        .fillMaxWidth()
                ) {
                    Text(
                        text = title,
                        color = textColor,
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = titleAlign,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    Text(
                        text = content,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 8.dp),
                        color = secondaryTextColor,
                        textAlign = TextAlign.Start,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // With showCancel false, only the confirm button remains, centred by
                        // SpaceEvenly.
                        if (showCancel) {
                            TextButton(
                                onClick = {
                                    onCancel?.invoke()
                                }, modifier = Modifier.padding(horizontal = 8.dp)
                            ) {
                                Text(
                                    text = cancelText,
                                    style = MaterialTheme.typography.bodyMedium,
                                    fontWeight = FontWeight.Bold
                                )
                            }
                        }
                        TextButton(
                            onClick = {
                                onConfirm?.invoke()
                            }, modifier = Modifier.padding(horizontal = 8.dp),
                            enabled = true,
                            interactionSource = interactionSource,
                        ) {
                            Text(
                                text = confirmText,
                                color = primaryColor,
                                style = MaterialTheme.typography.bodyMedium,
                                fontWeight = FontWeight.Bold
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Variant of BaseDialog with a fixed card height and always-shown cancel and confirm buttons. Only
 * the body text scrolls. Back press and outside taps are both disabled, so the dialog closes only
 * if the caller clears dialogState in a callback.
 */
@JvmName("baseFixHeightDialog")
@Composable
fun BaseFixHeightDialog(
    dialogState: MutableState<Boolean>,
    title: String,
    content: AnnotatedString,
    titleAlign: TextAlign = TextAlign.Center,
    height: Float,
    cancelText: String = "不同意",
    confirmText: String = "同意",
    onCancel: (() -> Unit)? = null,
    onConfirm: (() -> Unit)? = null,
) {
    // Same early-return hiding as BaseDialog.
    if (!dialogState.value) return
    val textColor = remember { Color(0xFF010101) }
    val secondaryTextColor = remember { Color(0xFFE4E4E4) }
    val primaryColor = remember { Color(0xFFFF8A21) }
    val interactionSource = remember { MutableInteractionSource() }
    // Both dismiss flags are false, so back press and outside taps do not close the dialog.
    Dialog(
        onDismissRequest = {
            dialogState.value = false
        },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        )
    ) {
        // height is treated as a dp count, so for example 400f gives a 400.dp card at 88% of the
        // window width.
        Card(
            modifier = Modifier
                .fillMaxWidth(0.88f)
                .height(height.dp),
            shape = RoundedCornerShape(dimensionResource(R.dimen.radius)),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 4.dp
            )
        ) {
            // fillMaxSize makes the Box take the card's fixed height, minus 15.dp of padding at
            // top and bottom.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 12.dp, vertical = 15.dp)
            ) {
                Column(
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(vertical = 1.dp)
                ) {
                    Text(
                        text = title,
                        color = textColor,
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = titleAlign,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    // weight(1f) gives the body all height left after the title and button row.
                    // verticalScroll lets only this text scroll, so the title and buttons stay in
                    // view however long the content is.
                    Text(
                        text = content,
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .verticalScroll(rememberScrollState())
                            .padding(vertical = 8.dp),
                        color = secondaryTextColor,
                        textAlign = TextAlign.Start,
                        style = MaterialTheme.typography.bodyLarge,
                    )
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        TextButton(
                            onClick = {
                                onCancel?.invoke()
                            }, modifier = Modifier.padding(horizontal = 8.dp)
                        ) {
                            Text(
                                text = cancelText,
                                style = MaterialTheme.typography.bodyMedium,
                                fontWeight = FontWeight.Bold
                            )
                        }
                        TextButton(
                            onClick = {
                                onConfirm?.invoke()
                            }, modifier = Modifier.padding(horizontal = 8.dp),
                            enabled = true,
                            interactionSource = interactionSource,
                        ) {
                            Text(
                                text = confirmText,
                                color = primaryColor,
                                style = MaterialTheme.typography.bodyMedium,
                                fontWeight = FontWeight.Bold
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Row-style button: bold left text at the start, and a group at the end holding the right text and
 * an optional arrow. SpaceBetween pushes the two apart. The outer 20-unit padding is applied
 * before the white rounded background, so it acts as a margin outside the background. The 21/23.5
 * dp padding after it insets the content inside the background. The click is attached through
 * noRippleEffect, the import alias of app.compose.noRippleClickable.
 */
@JvmName("lineBtn")
@Composable
fun LineBtn(
    leftTxt: String = "",
    rightTxt: String = "",
    showRightArr: Boolean = false,
    onClickBtn: (() -> Unit) = {}
) {
    // 按钮容器，带有背景色和圆角
    Row(
        modifier = Modifier
            .padding(
                start = dimensionResource(R.dimen.ps_20),
                end = dimensionResource(R.dimen.ps_20)
            )
            .fillMaxWidth()
            .background(
                color = Color.White,
                shape = RoundedCornerShape(
                    size = dimensionResource(R.dimen.ps_12)
                )
            )
            .padding(start = 21.dp, end = 23.5.dp)
            .noRippleEffect { onClickBtn() },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 18.dp top and bottom padding on both texts sets the row's height, since the
        // container adds no vertical padding of its own.
        Text(
            modifier = Modifier.padding(top = 18.dp, bottom = 18.dp),
            text = leftTxt,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            color = Color.Black
        )
        // 按钮上的文字
        Row(
            modifier = Modifier.padding(start = 31.5.dp, top = 18.dp, bottom = 18.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                modifier = Modifier.padding(),
                text = rightTxt,
                color = colorResource(R.color.colorPrimary),
                fontSize = 14.sp,
            )
            // The arrow drawable is composed only when showRightArr is true.
            if (showRightArr) {
                Image(
                    painter = painterResource(R.mipmap.arrow),
                    contentDescription = null,
                    modifier = Modifier.padding(start = 10.dp)
                )
            }
        }
    }
}

/**
 * Lays children in one line, capping each child's measured width at maxWidth and putting spacing
 * between neighbours. Height constraints from the parent are passed through unchanged.
 */
@JvmName("maxWidthRow")
@Composable
fun MaxWidthRow(
    modifier: Modifier = Modifier,
    maxWidth: Dp,
    spacing: Dp = 0.dp,
    content: @Composable () -> Unit
) {
    // The Dp values are converted to whole pixels once per composition using the current density.
    val spacingPx = with(LocalDensity.current) { spacing.roundToPx() }
    val maxWidthPx = with(LocalDensity.current) { maxWidth.roundToPx() }
    // Places the children side by side, each measured no wider than maxWidth
    SubcomposeLayout(modifier) { constraints ->
        val placeables = subcompose(Unit, content).map {
            // minWidth 0 lets children be narrower than the parent's minimum. coerceAtLeast(0)
            // keeps a negative maxWidth from producing invalid constraints.
            it.measure(constraints.copy(minWidth = 0, maxWidth = maxWidthPx.coerceAtLeast(0)))
        }
        // Gaps count only between children. Widths 40, 50 and 60 px with 8 px spacing give 150 + 8
        // × 2 = 166 px. With no children, (0 − 1) is coerced to 0, so the width is 0.
        val width = placeables.sumOf { it.width } + spacingPx * (placeables.size - 1).coerceAtLeast(0)
        // The row is as tall as its tallest child, or 0 when there are no children.
        val height = placeables.maxOfOrNull { it.height } ?: 0
        layout(width, height) {
            var x = 0
            placeables.forEach {
                it.placeRelative(x, 0)
                // x advances past each child plus one gap. The gap added after the last child is
                // never used.
                x += it.width + spacingPx
            }
        }
    }
}

/**
 * Shows an update prompt built from the AppUpdateBean on BaseDialog. When the update is forced,
 * the cancel button is hidden and confirming keeps the dialog open. With the default false dismiss
 * flags, a forced prompt cannot be closed.
 */
@JvmName("updateDialog")
@Composable
fun UpdateDialog(
    appUpdateBean: AppUpdateBean,
    visibleState: MutableState<Boolean> = remember {
        // The default state is created with remember at the call site, so it survives
        // recomposition and starts visible.
        mutableStateOf(true)
    },
    dismissOnBack: Boolean = false,
    dismissOnClickOutside: Boolean = false,
    onConfirm: () -> Unit = {},
    onCancel: () -> Unit = {}
) {
    // remember has no key, so the body is built from desc once for this composition. A new bean
    // with a different desc passed later to the same call site is not reflected.
    val content = remember {
        buildAnnotatedString {
            append(appUpdateBean.desc)
        }
    }
    val context = LocalContext.current
    // BaseDialog checks the same flag again. This outer check just skips building its arguments
    // while hidden.
    if (visibleState.value) {
        // The title is start-aligned, unlike BaseDialog's centred default.
        BaseDialog(
            dialogState = visibleState,
            dismissOnClickOutside = dismissOnClickOutside,
            dismissOnBack = dismissOnBack,
            title = "发现更新版本",
            content = content,
            titleAlign = TextAlign.Start,
            showCancel = !appUpdateBean.force,
            confirmText = "立即更新",
            cancelText = "下次再说",
            onCancel = {
                visibleState.value = false
                onCancel()
            },
            onConfirm = {
                if (!appUpdateBean.force) visibleState.value = false
                onConfirm()
                AppUpdater.handleUpdate(context, appUpdateBean)
            }
        )
    }
}

/**
 * Renders the list as a fixed, non-scrolling grid of Rows inside a Column, with columnCount
 * equal-weight cells per row. Unfilled cells in the last row stay as empty weighted boxes, so
 * columns line up. The grid takes all available space and does no scrolling, so a parent must
 * provide scrolling if the list is long.
 */
@JvmName("nonScrollGridLayout")
@Composable
fun NonScrollGridLayout(
    dataSets: List<VideoBean>,
    columnCount: Int = 3,
    showFantasy: Boolean = true,
    fantasyPlaceholderColor: Color = Color.Black,
    horizontalGap: Dp = 8.dp,
    verticalGap: Dp = 16.dp
) {
    // Rows needed, computed by ceiling division and recomputed only when the size or column count
    // changes. For example, 7 items in 3 columns: 7 / 3 = 2, remainder 1, so 3 rows. The coercion
    // guards only this division. A columnCount of 0 or less makes the inner repeat below draw
    // nothing.
    val lineCount = remember(dataSets.size, columnCount) {
        val columns = columnCount.coerceAtLeast(1)
        val pageNum = dataSets.size / columns
        return@remember if (dataSets.size % columns != 0) pageNum + 1 else pageNum
    }

    val cxt = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        repeat(lineCount) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // it is the row index from the outer repeat and j the column. Row 2, column 1 with
                // 3 columns maps to item 2 × 3 + 1 = 7.
                repeat(columnCount) { j ->
                    // 当前cell的位置信息
                    val positionInGrid = it * columnCount + j
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Cells past the end of the list get no content but still take their
                        // weighted width.
                        if (positionInGrid < dataSets.size) {
                            val curItem = dataSets[positionInGrid]
                            // The tag is the first segment of tags split on the "、" separator, or
                            // an empty string when tags is null or empty. It is recomputed only
                            // when the tags string changes.
                            val tag = remember(curItem.tags) {
                                if (curItem.tags.isNullOrEmpty()) "" else curItem.tags!!.split("、").first()
                            }

                            // Interactive items show just the tag. Others append a fixed label
                            // with episodeTotal.
                            val title = if (curItem.isInteractive) {
                                tag
                            } else "$tag 全${curItem.episodeTotal}集"

                            // The click lambda receives a nullable bean. Only a non-null one opens
                            // the player with its videoId.
                            OneLineThree(
                                bean = curItem,
                                subTitleString = title
                            ) { b ->
                                b?.let { cxt.toPlayer(it.videoId) }
                            }
                        }
                    }

                    // 如果是行中的单元，朢明需添加horizontalGap
                    if (j != columnCount - 1) {
                        // Horizontal gaps go only between cells, so a row of 3 cells has 2 gaps.
                        Spacer(modifier = Modifier.width(horizontalGap))
                    }
                }
            }

            // The vertical gap follows every row, including the last one.
            Spacer(modifier = Modifier.height(verticalGap))
        }
    }
}

/**
 * 可滚动的TabRow
 */
@JvmName("scrollableTabRow")
@Composable
fun ScrollableTabRow1(
    selectedIndex: Int,
    modifier: Modifier = Modifier,
    containerColor: Color = androidx.compose.material.MaterialTheme.colors.primarySurface,
    contentColor: Color = contentColorFor(containerColor),
    paddingVal: Dp = TabRowDefaults.ScrollableTabRowPadding,
    indicator: @Composable () -> Unit = {},
    tabs: @Composable () -> Unit
) {
    // The Surface supplies the background and contentColor. The layout inside is horizontally
    // scrollable, so its measured width can exceed the screen.
    Surface(
        modifier = modifier,
        color = containerColor,
        contentColor = contentColor
    ) {
        // The tabs and the indicator are composed in separate slots, "tabs" and "indicator". The
        // indicator is composed during placement, after the selected tab's position is known, and
        // is placed after the tabs, so it draws over them.
        SubcomposeLayout(
            Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState())
        ) { constraints ->
            val edgePadding = paddingVal.roundToPx()

            // The tabs are measured with no minimum size, so each takes its natural width and
            // height.
            val tabPlaceables = subcompose("tabs", tabs)
                .map { it.measure(constraints.copy(minWidth = 0, minHeight = 0)) }

            // Padding is added on both ends. Tabs of 100 and 80 px with 16 px edge padding give
            // 212 px.
            val layoutWidth = tabPlaceables.sumOf { it.width } + edgePadding * 2
            // The row is as tall as its tallest tab, or 0 when there are no tabs.
            val tabRowHeight = tabPlaceables.maxOfOrNull { it.height } ?: 0

            layout(layoutWidth, tabRowHeight) {
                var left = edgePadding
                var selectedLeft = 0
                var selectedWidth = 0
                // Place the tabs and remember where the selected one is
                tabPlaceables.forEachIndexed { index, placeable ->
                    placeable.placeRelative(left, 0)
                    // In the example above with selectedIndex 1, this records left 116 and width
                    // 80. An index that matches no tab leaves both at 0, which gives the indicator
                    // zero width at x 0.
                    if (index == selectedIndex) {
                        selectedLeft = left
                        selectedWidth = placeable.width
                    }
                    left += placeable.width
                }

                // Place the indicator over the selected tab
                subcompose("indicator", indicator).forEach {
                    // The indicator is forced to exactly the selected tab's width and the row's
                    // height, then placed at that tab's left edge.
                    it.measure(Constraints.fixed(selectedWidth, tabRowHeight)).placeRelative(selectedLeft, 0)
                }
            }
        }
    }
}

/**
 * Shows a remote image over a local placeholder until loading succeeds. The placeholder is the
 * holdDrawable plus optional hint text, drawn on a rounded background only when hasRadius is true.
 * Here radius is a pixel corner size for the placeholder, while width is the dp corner radius for
 * clipping the remote image.
 */
@JvmName("myImage")
@Composable
fun MyImage(
    modifier: Modifier = Modifier,
    imgUrl: String?,
    radius: Float = 20f,
    width: Dp = 9.dp,
    hasRadius: Boolean = true,
    @DrawableRes holdDrawable: Int = R.mipmap.vod_error,
    imgSize: Dp = 80.dp,
    hintTxt: String = ""
) {
    // Becomes true only in the painter's onSuccess callback. If loading fails, it stays false and
    // the placeholder remains visible.
    val state = remember {
        mutableStateOf(false)
    }

    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        val hintColor = remember { Color(0xFFC2C2C2) }
        // The placeholder is composed only while no image has loaded. Once state flips, it is
        // removed from the Box.
        if (!state.value) {
            val placeholderColor = remember { Color(0xFFF1F2F4) }
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .let {
                        // RoundedCornerShape with a Float value takes the radius in pixels, not
                        // dp.
                        if (hasRadius) it.background(
                            placeholderColor,
                            RoundedCornerShape(radius)
                        ) else it
                    },
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) { // 包含了图片和文字
                Image(
                    painter = painterResource(id = holdDrawable),
                    contentDescription = null,
                    modifier = Modifier
                        .width(imgSize),
                    contentScale = ContentScale.Fit
                )
                // The hint text is composed only when hintTxt is non-empty.
                if (hintTxt.isNotEmpty()) Text(
                    text = hintTxt,
                    modifier = Modifier.padding(top = 26.dp),
                    color = hintColor,
                    fontSize = 13.sp,
                    textAlign = TextAlign.Center
                )
            }
        }
        // Remembered without a key, so the corner radius is fixed on first composition. A later
        // change to width is not applied.
        val shape = remember { RoundedCornerShape(width) }

        // The image is declared last, so it draws above the placeholder. It fills the Box, is
        // clipped to the rounded shape and is cropped to cover the area.
        Image(
            painter = rememberAsyncImagePainter(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(imgUrl + "?x-oss-process=image/resize,p_50,webp")
                    .crossfade(100)
                    .memoryCachePolicy(CachePolicy.ENABLED)
                    .diskCachePolicy(CachePolicy.ENABLED)
                    .build(),
                onSuccess = { state.value = true }
            ),
            contentDescription = null,
            Modifier
                .fillMaxSize()
                .clip(shape),
            contentScale = ContentScale.Crop
        )
    }
}

private val dpInit = 90.dp

/** Opens the play page of the drama [videoId]. */
private fun Context.toPlayer(videoId: Int) = com.ht.hantang.view.PlayDetailsActivity.start(this, videoId)
