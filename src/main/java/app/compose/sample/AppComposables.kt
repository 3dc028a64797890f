/*
 * Shared Compose building blocks for the app's screens: title bars, gradient buttons, tab items
 * and tab rows, a search box that swaps to a rotating hint line, video cards, an auto-scrolling
 * banner with a dot indicator, a one-digit-per-box code entry, a timed snackbar, list rows with
 * selection, a dialog wrapper and system-bar inset helpers. Most functions are stateless and draw
 * only from their arguments and callbacks. The stateful ones keep state in remember blocks and
 * drive it from LaunchedEffect coroutines: the carousel offset, the banner auto-scroll and the
 * toast timer. MutableState and SnapshotStateList arguments, such as the search query, toast and
 * dialog flags and the selected episodes, are shared with the caller, and some of these functions
 * write back into them. The file-level JvmName puts the functions under the CommonCompose class
 * for Java callers.
 */
@file:JvmName("CommonCompose")

package app.compose.sample

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.compose.noRippleClickable as clickableNoRipple
import app.ui.FollowDramaTab
import app.ui.HistoryTab
import app.ui.LabelledTab
import com.ht.hantang.AppConstants
import com.welderex.playlet.common.entity.EpisodeBean
import com.welderex.playlet.common.entity.VideoBean
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 基础标题
 * @param title 标题
 * @param titleColor 标题颜色
 * @param align 标题对齐方式
 * @param height 标题高度
 * @param titleWidth 标题区域宽度
 * @param navigationIcon 返回按钮内容
 * @param rightView 右侧视图内容 Composable (可为空)
 */
@JvmName("TitleBar")
@Composable
fun TitleBar(
    modifier: Modifier = Modifier,
    title: String = "",
    titleColor: Color = Color.White,
    align: Alignment = Alignment.Center,
    height: Dp = 50.dp,
    titleWidth: Dp = 100.dp,
    navigationIcon: @Composable () -> Unit,
    rightView: @Composable (() -> Unit) = {}
) {
    // remember has no keys here, so the chain is built once and the bar keeps the modifier and
    // height from its first composition.
    val barModifier = remember { modifier.fillMaxWidth().height(height) }
    // Each of the three refs is placed against the parent and not against the others, so the title
    // stays centred on the whole bar however wide the side contents are.
    ConstraintLayout(barModifier) {
        val (back, titleRef, right) = createRefs()
        Box(Modifier.constrainAs(back) {
            start.linkTo(parent.start)
            centerVerticallyTo(parent)
        }) {
            navigationIcon()
        }
        // The title box has the fixed titleWidth (default 100dp), and align places the text inside
        // that box; for example, CenterStart puts the text at the left edge of the 100dp box,
        // which is itself centred.
        Box(
            Modifier
                .constrainAs(titleRef) { centerTo(parent) }
                .width(titleWidth),
            contentAlignment = align
        ) {
            Text(text = title, color = titleColor)
        }
        Box(Modifier.constrainAs(right) {
            end.linkTo(parent.end)
            centerVerticallyTo(parent)
        }) {
            rightView()
        }
    }
}

/**
 * 基础按钮
 * @param title 文字
 * @param textFontSize 文字大小
 * @param textColor 文字颜色
 * @param horizontalMargin 左右间距
 * @param verticalMargin 上下间距
 * @param radius 圆角
 * @param onBg 点击
 */
@JvmName("BaseBtn")
@Composable
fun BaseBtn(
    modifier: Modifier = Modifier,
    title: String,
    textFontSize: TextUnit = 12.sp,
    textColor: Color = Color.White,
    horizontalMargin: Dp = 16.dp,
    verticalMargin: Dp = 6.dp,
    radius: Dp = 8.dp,
    onBg: () -> Unit = {}
) {

    // The two stops are remembered so the list is not rebuilt on each recomposition, and
    // horizontalGradient runs from the first stop at the left to the second at the right.
    val kf = remember { listOf(Color(0xFFFF8444), Color(0xFFFF610D)) }
    // Modifier order matters here. The gradient is drawn before the padding, so it covers the
    // padded area. The click comes after the padding, so it only covers the inner text area: taps
    // in the 16dp side or 6dp top and bottom margins do not call onBg.
    Text(
        text = title,
        color = textColor,
        fontSize = textFontSize,
        modifier = modifier
            .background(brush = Brush.horizontalGradient(kf), RoundedCornerShape(radius))
            .padding(horizontal = horizontalMargin, vertical = verticalMargin)
            .clickableNoRipple { onBg() }
    )

}

/**
 * 带透明度的文本框
 * @param text 文字内容
 * @param imgRes 图片资源
 * @param alpha 透明度
 * @param onClick 点击
 */
@Composable
fun AlphaTextBox(
    modifier: Modifier = Modifier,
    text: String = "",
    imgRes: Int = 2131558414,
    alpha: Float = 0.15f,
    onClick: () -> Unit
) {
    // The 9dp bottom padding sits outside the 33dp height, so the item takes 42dp in total. The
    // 14dp end padding is applied inside, so the image, the text and the click region all span the
    // full width minus 14dp.
    ConstraintLayout(
        modifier
            .padding(bottom = 9.dp)
            .fillMaxWidth()
            .height(33.dp)
            .padding(end = 14.dp)
            .clickableNoRipple { onClick() },
    ) {
        val (bg, label) = createRefs()
        // FillBounds stretches the image to the exact box size without keeping its aspect ratio.
        // The alpha modifier is on the Image only, so the text drawn over it stays fully opaque.
        Image(
            painter = painterResource(imgRes),
            contentDescription = null,
            contentScale = ContentScale.FillBounds,
            modifier = Modifier
                .constrainAs(bg) { centerTo(parent) }
                .fillMaxSize()
                .alpha(alpha)
        )
        // Both refs are centred on the parent, and the Text is declared after the Image, so it is
        // drawn on top of it.
        Text(text, Modifier.constrainAs(label) { centerTo(parent) })
    }
}

/**
 * 标签item
 * @param modifier 修饰符
 * @param title 标签
 * @param fontSize 字体大小
 * @param selectTextColor 选中时字体颜色
 * @param tabColor 未选中时字体颜色
 * @param isSelect 是否选中
 * @param showUnselectBg 未选中时是否显示背景
 * @param unselectBgColor 未选中时背景颜色
 * @param selectBgColor 选中时背景颜色
 * @param roundedCornerSize 背景形状
 * @param onClick 点击回调
 */
@JvmName("TitleTabItem")
@Composable
fun TitleTabItem(
    modifier: Modifier = Modifier,
    title: String,
    fontSize: TextUnit = 12.sp,
    selectTextColor: Color = Color.White,
    tabColor: Color = colorResource(2131034215),
    isSelect: Boolean,
    showUnselectBg: Boolean = true,
    unselectBgColor: Color = Color.Transparent,
    selectBgColor: Color = colorResource(2131034927),
    roundedCornerSize: RoundedCornerShape = CircleShape,
    onClick: (() -> Unit)
) {
    // remember has no key, so the unselected colour stays the tabColor value from the first
    // composition even if the caller later passes another one.
    val unselectTextColor = remember { tabColor }
    // The selected colour is read fresh on each composition.
    val textColor = if (isSelect) selectTextColor else unselectTextColor

    // Background choice: when selected, selectBgColor; when unselected with showUnselectBg set,
    // unselectBgColor; otherwise transparent. Since unselectBgColor defaults to transparent,
    // showUnselectBg only changes the look when the caller also passes a colour.
    Box(
        modifier
            .background(
                if (isSelect) selectBgColor else if (showUnselectBg) unselectBgColor else Color.Transparent,
                roundedCornerSize
            ),
        contentAlignment = Alignment.Center
    ) {
        // The click is attached to the Text after its 14dp horizontal padding and the Box has no
        // click, so only taps on the text itself call onClick.
        Text(
            title,
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = 14.dp)
                .clickableNoRipple { onClick() },
            color = textColor,
            fontSize = fontSize,
            fontWeight = FontWeight.Medium, textAlign = TextAlign.Center
        )
    }
}

/**
 * 可滚动的标签行
 * @param tabRowState 列表状态
 * @param titleList 数据列表
 * @param space 标签间距
 * @param rowItem [@Composable]
 */
@JvmName("TitleTabContainer")
@Composable
fun <T> TitleTabContainer(
    tabRowState: LazyListState,
    titleList: List<T>,
    space: Dp = 9.dp,
    modifier: Modifier = Modifier,
    rowItem: @Composable (item: T, position: Int) -> Unit
) {
    // The caller owns tabRowState, so it can scroll the row, for example to bring the selected tab
    // into view. Items are separated by space and the row ends 5dp short of the right edge.
    LazyRow(
        modifier
            .fillMaxWidth()
            .padding(end = 5.dp),
        state = tabRowState,
        horizontalArrangement = Arrangement.spacedBy(space),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // No item key is given, so items are identified by position; rowItem gets the element
        // together with its index.
        itemsIndexed(titleList) { index, tab ->
            rowItem(tab, index)
        }
    }
}

/**
 * 标签栏
 * @param selectedIndex 选中位置
 * @param titleList 数据列表
 * @param space 标签间距
 * @param rowItem [@Composable]
 */
@JvmName("TitleTabItemType1")
@Composable
fun <T> TitleTabItemType1(
    selectedIndex: Int,
    titleList: List<T>,
    space: Dp = 9.dp,
    modifier: Modifier = Modifier,
    rowItem: @Composable (item: T, position: Int) -> Unit
) {
    // An empty list composes nothing.
    if (titleList.isEmpty()) return
    // Arguments are passed by position: the selected index, the modifier, two transparent colours,
    // 0.dp, an empty lambda, and finally the content lambda that emits the tabs.
    ScrollableTabRow1(
        selectedIndex,
        modifier
            .fillMaxWidth()
            .padding(end = 5.dp),
        Color.Transparent,
        Color.Transparent,
        0.dp,
        {},
        {
            // One rowItem per entry, in list order, with its index as position. The caller
            // compares that position with selectedIndex to choose the selected look.
            titleList.forEachIndexed { index, tab ->
                rowItem(tab, index)
            }
        }
    )
}

/**
 * When enabled, this shows an editable single-line field seeded from searchDefaultQuery. When
 * disabled, it shows hintList rotating in a TextCarousel. The background and the leading icon are
 * drawn in both cases.
 */
@JvmName("MySearchContainer")
@Composable
fun MySearchContainer(
    modifier: Modifier = Modifier,
    searchDefaultQuery: MutableState<String>,
    enabled: Boolean = true,
    hintList: List<String> = emptyList(),
    inputTextColor: Color = remember { Color.Black },
    hintTextColor: Color = colorResource(2131034928),
    secondaryColor: Color = colorResource(2131034927),
    onValueChange: (String) -> Unit = {},
    onSearch: (String) -> Unit = {}
) {
    // Both text states use searchDefaultQuery.value as their remember key. Whenever the caller
    // writes a new value, what the user typed is thrown away and both states restart from that
    // value. queryText holds the plain string that onSearch receives.
    var queryText by remember(searchDefaultQuery.value) { mutableStateOf(searchDefaultQuery.value) }
    val interactionSource = remember { MutableInteractionSource() }
    // TextRange(length) puts the cursor after the last character; for "abc" the selection is 3..3,
    // so editing resumes at the end. If the caller writes each change back into searchDefaultQuery
    // from onValueChange, the key changes, both states are rebuilt and the cursor jumps to the end
    // again.
    var localText by remember(searchDefaultQuery.value) {
        mutableStateOf(TextFieldValue(searchDefaultQuery.value, TextRange(searchDefaultQuery.value.length)))
    }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(38.dp)
    ) {
        // The background image is stretched to the whole 38dp box, and the Row is declared after
        // it so it is drawn on top.
        Image(
            painter = painterResource(2131558499),
            contentDescription = null,
            contentScale = ContentScale.FillBounds, // 缩放模式
            modifier = Modifier
                .fillMaxSize()
        )
        Row(
            modifier = Modifier
                .fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A 13.5dp leading icon with 15dp before it and 7dp after it, ahead of the field or
            // the hints.
            Image(
                painter = painterResource(2131558502),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 15.dp, end = 7.dp)
                    .size(13.5.dp)
            )
            // Only the enabled branch reads localText and queryText; the disabled branch shows
            // hintList alone.
            if (enabled) {
                // 输入框
                val fieldModifier = remember { Modifier.fillMaxSize() }
                // Each edit updates the local field value, mirrors its text into queryText and
                // passes the text to onValueChange, in that order. searchDefaultQuery itself is
                // not written here.
                BasicTextField(
                    value = localText,
                    onValueChange = {
                        localText = it
                        queryText = it.text
                        onValueChange(it.text)
                    },
                    modifier = fieldModifier,
                    enabled = enabled,
                    textStyle = TextStyle(
                        color = inputTextColor,
                        fontSize = 14.sp
                    ),
                    keyboardActions = KeyboardActions(onAny = { onSearch(queryText) }),
                    singleLine = true,
                    cursorBrush = SolidColor(Color(0xFFFF4800)),
                    decorationBox = { innerTextField ->
                        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.CenterStart) {
                            // The decoration box adds no placeholder; hint text appears only
                            // through the disabled branch.
                            innerTextField()
                        }
                    }
                )
            } else {
                // 滚动提示词
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(30.dp),
                    contentAlignment = Alignment.CenterStart
                ) {
                    // The hints stay for 3000ms each and slide for 500ms, and the default carousel
                    // height is used.
                    TextCarousel(hintList, 3000L, 500, textColor = hintTextColor, fontSize = 14.sp)
                }
            }
        }
    }
}

@JvmName("BorderTab")
@Composable
fun BorderTab(
    name: String,
    textColor: Color = Color.White,
    borderColor: Color = Color.White,
    borderAlpha: Float = 0.2f,
    fontSize: TextUnit = TextUnit.Unspecified
){
    // borderColor is painted as a translucent rounded fill at borderAlpha (default 0.2) behind the
    // text, not as an outline. The padding comes after the background, so it sets the size of the
    // chip.
    Text(name,
        Modifier
            .background(borderColor.copy(borderAlpha),shape = RoundedCornerShape(3.dp))
            .padding(vertical = 3.dp, horizontal = 6.5.dp),
        color = textColor,
        fontSize = fontSize,
        textAlign = TextAlign.Center
    )
}

@JvmName("EmptyTip")
@Composable
fun EmptyTip(emptyImgRes:Int,tip:String,imgWidth:Dp) {
    // The column fills its parent and centres its content on both axes. The image gets only a
    // width, so its height follows the painter's aspect ratio.
    Column(
        Modifier
            .fillMaxSize(),
        Arrangement.Center,
        Alignment.CenterHorizontally
    ){
        Image(painter = painterResource(id = emptyImgRes), contentDescription = null,
            modifier = Modifier
                .width(imgWidth))
        // The arguments after tip are positional: the modifier with the 15.5dp gap above, then the
        // text colour.
        Text(tip,Modifier.padding(top = 15.5.dp),Color(0xFF939393),
            fontSize = 12.sp)
    }
}

// 视频封面、标题、副标题排列
@JvmName("OneLineThree")
@Composable
fun OneLineThree(
    modifier: Modifier = Modifier,
    hasSubTitle: Boolean = true,
    subTitleString: String = "",
    bean: VideoBean? = null,
    textColor: Color = colorResource(2131034215),
    onClick: (VideoBean?) -> Unit = {}
) {
    // The whole card is one click target, and onClick gets the bean as passed, which may be null.
    Box(
        modifier
            .fillMaxWidth()
            .clickableNoRipple { onClick(bean) }
    ) {
        Column(
            Modifier
                .fillMaxWidth()
        ) {
            // 封面
            val coverUrl = bean?.vCoverUrl?.let { if (it.isBlank()) bean.hCoverUrl else it }
            // The vertical cover is used unless it is blank, and then hCoverUrl is used. A null
            // vCoverUrl gives null without that fallback, and a null bean also passes null to
            // MyImage.
            MyImage(
                Modifier
                    .fillMaxWidth()
                    .height(157.dp),
                coverUrl,
                18f,
                holdDrawable = 2131558536,
                imgSize = 62.dp
            )
            // Calling toString on a nullable name gives the text "null" when the bean or the name
            // is null.
            Text(
                bean?.videoName.toString(),
                Modifier.padding(top = 8.dp),
                color = textColor,
                fontSize = 14.sp,
                lineHeight = 13.5.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // 副标题
            if (hasSubTitle) {
                // subTitleString wins unless it is blank; "" or "  " both fall back to bean's
                // introduction. This line uses a fixed colour resource instead of textColor.
                Text(
                    (if (subTitleString.isBlank()) bean?.introduction else subTitleString).toString(),
                    Modifier.padding(top = 4.dp),
                    color = colorResource(2131034215),
                    fontSize = 11.5.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
        // 角标
        if (bean != null && bean.isSubscript) {
            // The same two gradient stops as in BaseBtn, remembered once for the badge.
            val colors = remember { listOf(Color(0xFFFF8444), Color(0xFFFF610D)) }
            // The badge is shown only when isSubscript is true. It is aligned to the Box's top
            // end, so it overlays the cover corner. The outer 4dp padding insets it from the
            // corner, and the inner padding after the background sets the chip size.
            Text(
                bean.subscriptInfo.toString(),
                Modifier
                    .padding(top = 4.dp, end = 4.dp)
                    .background(Brush.horizontalGradient(colors), RoundedCornerShape(5.dp))
                    .align(Alignment.TopEnd)
                    .padding(horizontal = 4.5.dp, vertical = 3.dp),
                color = Color.White,
                fontSize = 9.sp
            )
        }
    }
}

// 视频封面、标题、副标题排列
@Composable
fun OneLineTwo(
    videoBean: VideoBean, type: String? = "", onClick: (VideoBean) -> Unit = {}) {

    // The whole column is the click target and hands back videoBean.
    Column(
        Modifier
            .fillMaxWidth()
            .clickableNoRipple { onClick(videoBean) }) {
        // 封面
        MyImage(
            Modifier
                .fillMaxWidth()
                .height(96.dp),
            videoBean.hCoverUrl,
            20f,
            holdDrawable = 2131558448,
            imgSize = 63.5.dp
        )

        // The title is limited to one ellipsised line in black.
        Text(
            videoBean.videoName, modifier = Modifier.padding(top = 6.dp),
            fontSize = 14.sp,
            color = Color.Black,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // A subtitle line appears only for a non-null, non-blank type, so the default "" hides it.
        if (type != null && type.isNotBlank()) {
            // 副标题
            val subTitleColor = remember { Color(0xFF939393) }
            Text(
                type, modifier = Modifier.padding(top = 5.dp),
                fontSize = 11.sp,
                color = subTitleColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

/**
 * The modifier argument is applied to each dot, not to the indicator row.
 */
@Composable
fun PagerIndicator(pagerCount: Int, selectIndex: Int, modifier: Modifier=Modifier) {
    // The indicator fills its parent so it can overlay the pager, and the dot row is pinned to the
    // bottom end.
    Box(Modifier.fillMaxSize()) {
        Row(
            Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .align(Alignment.BottomEnd)
                .padding(end = 9.dp, bottom = 8.5.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // One dot per page. For example, with pagerCount 3 and selectIndex 1, the middle dot
            // is white at 5dp and the other two are grey at 3.5dp. A selectIndex outside 0 until
            // pagerCount highlights no dot.
            for (i in 0 until pagerCount) {
                // The circle clip comes before the background, so the fill is drawn as a round
                // dot; the 2dp padding spaces the dots apart.
                Box(
                    modifier = modifier
                        .padding(2.dp)
                        .clip(CircleShape) // 圆点
                        .background(if (i == selectIndex) Color.White else Color(0xFF9B9C9E))
                        .size(if (i == selectIndex) 5.dp else 3.5.dp) // 调整大小
                )
            }
        }
    }
}


// 垂直滚动文本
@JvmName("TextCarousel")
@Composable
fun TextCarousel(
    items: List<String>,
    duration: Long = 3000L,
    animDuration: Int = 500,
    height: Int = 40,
    textColor: Color = Color.White,
    fontSize: TextUnit = TextUnit.Unspecified,
) {
    // An empty list composes nothing, which also keeps the modulo by items.size below away from
    // zero.
    if (items.isEmpty()) return
    // The index is keyed on items, so a new list starts again at its first entry. The offset is
    // not keyed and is reset by the effect instead.
    val currentIndex = remember(items) { mutableIntStateOf(0) }
    val offsetY = remember { Animatable(0f) }

    // 自动滚动逻辑
    LaunchedEffect(items) {
        // The offset is snapped to 0 first, so a restart after items change does not start partway
        // through a slide.
        offsetY.snapTo(0f)
        // The loop runs until the effect is cancelled, which happens when the composable leaves
        // composition or items changes.
        while (true) {
            // 停留时间
            delay(duration)
            // 动画滚动到下一个Item
            offsetY.animateTo(-height.toFloat(), animationSpec = tween(animDuration))
            // 重置偏移量并更新索引
            currentIndex.intValue = (currentIndex.intValue + 1) % items.size
            // The index is advanced before the snap back to 0, so the frame after the snap already
            // shows the new current item at rest. For example, with 3 items and index 2, the index
            // becomes (2+1)%3 = 0. The offset is kept as a plain number and used as dp below, so
            // with height 40 each slide moves 40dp.
            offsetY.snapTo(0f)
        }
    }

    // clipToBounds hides whichever text has moved outside the box, so only the sliding window is
    // visible.
    Box(
        Modifier
            .fillMaxWidth()
            .height(height.dp)
            .clipToBounds(),
        contentAlignment = Alignment.CenterStart
    ) {
        // The current item moves up with the offset, and the next item is drawn one height lower
        // at offset+height. With height 40 and the animation at -20, the current item sits at
        // -20dp and the next at 20dp; at -40 the next item reaches 0, where the snap leaves it.
        Text(
            text = items[currentIndex.intValue],
            modifier = Modifier
                .padding(vertical = 3.dp)
                .fillMaxWidth()
                .graphicsLayer { translationY = offsetY.value.dp.toPx() },
            color = textColor,
            fontSize = fontSize,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // 下一条
        Text(
            text = items[(currentIndex.intValue + 1) % items.size],
            modifier = Modifier
                .padding(vertical = 3.dp)
                .fillMaxWidth()
                .graphicsLayer { translationY = (offsetY.value + height).dp.toPx() },
            color = textColor,
            fontSize = fontSize,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
// 验证码输入
@Composable
fun VerificationCodeInput(
    codeLength: Int = 4,
    onIsInputEnd: (Boolean) -> Unit,
    onCodeFilled: (String) -> Unit) {
    // codeLength is read only once; one empty TextFieldValue per box is spread into an observable
    // list.
    val codeValues = remember { mutableStateListOf(*Array(codeLength) { TextFieldValue() }) }
    // One FocusRequester per box, with the same index as codeValues.
    val focusRequesters = remember { List(codeLength) { FocusRequester() } }
    // derivedStateOf recomputes only when codeValues changes, and it is true once every box holds
    // a character.
    val isInputEnd = remember { derivedStateOf { codeValues.all { it.text.isNotEmpty() } } }
    // The callback runs on every composition of this function, not only when the value changes, so
    // the caller can get the same value more than once.
    onIsInputEnd(isInputEnd.value)
    val keyboardController = LocalSoftwareKeyboardController.current

    // Runs once on first entry: it focuses the first box and asks for the keyboard. The controller
    // can be null, and then only the focus is moved.
    LaunchedEffect(Unit) {
        focusRequesters[0].requestFocus()
        keyboardController?.show()
    }

    // 水平排列输入框
    val rowModifier = remember {
        // 98dp side insets, and the boxes are spread across the remaining width with SpaceBetween.
        Modifier
            .padding(start = 98.dp, top = 31.dp, end = 98.dp)
            .fillMaxWidth()
            .height(37.dp)
    }
    Row(
        modifier = rowModifier,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // remember inside the loop works per iteration here, because codeLength is fixed for the
        // life of the lists above.
        for (index in 0 until codeLength) {
            // A 29dp-wide box with a 1dp line drawn along its bottom edge as the underline for
            // each digit.
            val boxModifier = remember {
                Modifier
                    .width(29.dp)
                    .fillMaxHeight()
                    .drawBehind {
                        // 底部线条
                        drawLine(
                            Color(0xFFEEEEEE),
                            Offset(0f, size.height),
                            Offset(size.width, size.height),
                            1.dp.toPx()
                        )
                    }
            }
            Box(boxModifier, contentAlignment = Alignment.Center) {
                // The modifier captures this box's index. A Backspace on an empty box moves focus
                // back, for example from box 2 to box 1, and consumes the key by returning true.
                // It does not clear the previous box.
                val fieldModifier = remember {
                    Modifier
                        .fillMaxWidth()
                        .focusRequester(focusRequesters[index])
                        .onKeyEvent { event ->
                            // 删除键回到上一个输入框
                            if (event.key == Key.Backspace && codeValues[index].text.isEmpty() && index > 0) {
                                focusRequesters[index - 1].requestFocus()
                                true
                            } else {
                                false
                            }
                        }
                }
                // An edit that leaves more than one character is ignored, so pasting "1234" into
                // one box changes nothing. An accepted non-empty character moves focus forward,
                // and deletion does not move focus. Once every box is filled, for example
                // "1","2","3" and then "4" typed into the last box, onCodeFilled receives "1234".
                // It fires again on any later edit that keeps all boxes full.
                BasicTextField(
                    value = codeValues[index],
                    onValueChange = { newValue ->
                        if (newValue.text.length <= 1) {
                            // 更新输入框内容
                            codeValues[index] = newValue
                            // 自动切换到下一个输入框
                            if (newValue.text.isNotEmpty() && index < codeLength - 1) {
                                focusRequesters[index + 1].requestFocus()
                            }
                            if (codeValues.all { it.text.isNotEmpty() }) {
                                onCodeFilled(codeValues.joinToString("") { it.text })
                            }
                        }
                    },
                    modifier = fieldModifier,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number, // 设置为数字输入
                        imeAction = if (index == codeLength - 1) ImeAction.Done else ImeAction.Next
                    ),
                    textStyle = TextStyle(
                        color = Color.Black,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    ),
                    singleLine = true
                )
            }
        }
    }
}

/**
 * width and height are plain numbers used as dp.
 */
@JvmName("HorizontallyLine")
@Composable
fun HorizontallyLine(width:Float = 134f,height: Float = 5f,color: Color = Color.White,shape: Shape = RoundedCornerShape(2.5.dp)) {
    // A full-width container with a 7dp bottom gap, with the bar centred in it.
    Box(modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .padding(bottom = 7.dp)) {
        // With the defaults, 134 by 5 and a 2.5dp radius, the radius is half the height, so both
        // ends are fully rounded.
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .width(width.dp)
                .height(height.dp)
                .background(color, shape)
        )
    }
}

/**
 * 基础吐司
 */
@Composable
fun BaseToast(
    content:String,
    duration:Long,
    show:MutableState<Boolean>
){
    // The host state lives as long as this call site stays in composition.
    val snackbarHostState = remember { SnackbarHostState() }

    // UI 代码
    SnackbarHost(hostState = snackbarHostState) {
        // The host draws content for whatever snackbar is showing, so the text shown is the
        // content argument and not the message given to showSnackbar.
        Text(text = content)
    }

    // 触发 Snackbar
    LaunchedEffect(show.value) {
        // The effect is keyed on the flag, so it starts again each time show changes.
        if (show.value) {
            // showSnackbar suspends until the snackbar is dismissed, so it runs in a child
            // coroutine to let the delay below run alongside it.
            launch { snackbarHostState.showSnackbar("") }
            delay(duration)
            // After duration, the showing snackbar is dismissed, which also lets the child launch
            // finish.
            snackbarHostState.currentSnackbarData?.dismiss()
            // Clearing the flag restarts the effect with false, and that pass does nothing.
            // Setting the flag to true later shows the toast again.
            show.value = false
        }
    }
}

/**
 * 首页轮播图
 * 移除焦点时停止轮播，获取焦点时恢复轮播
 */
@Composable
fun BannerContainer(
    vbl:List<VideoBean>
) {
    // An empty list composes nothing, which also keeps the modulo by vbl.size below away from
    // zero.
    if (vbl.isEmpty()) return
    val context = LocalContext.current
    // The page count lambda reads vbl.size, so a new list changes the number of pages.
    val pagerState = rememberPagerState(pageCount = {vbl.size })
    // True while the user is dragging the pager.
    val isDragged by pagerState.interactionSource.collectIsDraggedAsState()
    var statusLifecycle = LocalLifecycleOwner.current
    // Starts as true and is then driven by the lifecycle observer.
    val isResumed = remember { mutableStateOf(true) }

    // The observer is keyed on the lifecycle owner and removed in onDispose, so a new owner gets a
    // new observer and the old one is not left attached.
    DisposableEffect(statusLifecycle) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                // Only resume and pause change the flag; all other events are ignored.
                Lifecycle.Event.ON_RESUME -> isResumed.value = true
                Lifecycle.Event.ON_PAUSE -> isResumed.value = false
                else -> {}
            }
        }
        statusLifecycle.lifecycle.addObserver(observer)
        onDispose { statusLifecycle.lifecycle.removeObserver(observer) }
    }

    // 自动轮播
    LaunchedEffect(pagerState, isDragged, isResumed.value) {
        // The effect restarts whenever the drag or resume state changes. While dragging or paused,
        // it ends without looping, so auto-scroll stops. After the drag or the pause ends, the
        // next advance waits a full 3000ms. With 4 pages on page 3, the target is (3+1)%4 = 0, so
        // the pager animates back to the first page.
        if (!isDragged && isResumed.value) {
            while (true) {
                delay(3000)
                pagerState.animateScrollToPage((pagerState.currentPage + 1) % vbl.size)
            }
        }
    }

    Box(modifier = Modifier
        .fillMaxWidth()
        .height(185.dp)
    ) {
        HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize(), ) { index ->

        }
        // The indicator is declared after the pager in the Box, so its dots are drawn over the
        // pages and follow currentPage.
        PagerIndicator(vbl.size, pagerState.currentPage)
    }
}

@Composable
fun MineCommonListItem(
    itemBean: EpisodeBean,
    manageMode: MutableState<Boolean> = mutableStateOf(false),
    isSelectList: SnapshotStateList<EpisodeBean>,
    listType: LabelledTab
) {
    val subTitleColor = remember { Color(0xFF6C6C6C) }
    val context = LocalContext.current
    Row(modifier = Modifier
        .fillMaxWidth()
        .clickableNoRipple {

        }) {
        // The selection icon is composed only in manage mode.
        if (manageMode.value){
            // Episodes are matched by a composite key, not by object equality. For example,
            // videoId 10, videoThirdId a and episodeNo 3 give "10_a_3", so two different objects
            // for the same episode count as one.
            val selectKeys = isSelectList.map { "${it.videoId}_${it.videoThirdId}_${it.episodeNo}" }
            val itemKey = "${itemBean.videoId}_${itemBean.videoThirdId}_${itemBean.episodeNo}"
            val contains = selectKeys.contains(itemKey)
            // Keyed on contains, so the icon resource is recomputed when this item's selected
            // state flips.
            val iconRes = remember(contains) { if (selectKeys.contains(itemKey)) 2131558505 else 2131558479 }
            Image(painter = painterResource(id = iconRes), contentDescription = null,
                Modifier
                    .padding(end = 8.dp)
                    .size(18.dp, 18.dp)
                    .clickableNoRipple {
                        // 切换选择状态
                        if (selectKeys.contains(itemKey)) {
                            // removeAll drops every entry with this key, so duplicates of the same
                            // episode are cleared together, while add appends only this bean.
                            isSelectList.removeAll { "${it.videoId}_${it.videoThirdId}_${it.episodeNo}" == itemKey }
                        } else {
                            isSelectList.add(itemBean)
                        }
                    }
                    .align(Alignment.CenterVertically))
        }
        // A fixed 124 by 70dp cover, inset 12dp from the start or from the selection icon.
        MyImage(
            Modifier
                .padding(start = 12.dp)
                .size(width = 124.dp, height = 70.dp),
            itemBean.hCoverUrl,
            holdDrawable = 2131558448,
            imgSize = 63.5.dp
        )
        // The text column takes the rest of the row, starting 18dp from the top.
        Column(Modifier.fillMaxWidth().padding(start = 13.dp, top = 18.dp)) {

            // 标题
            Text(text = itemBean.videoName.toString(),
                fontSize = 14.sp,
                color = Color.Black,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            if (itemBean.activityInfo != null) {
                // This return leaves the whole composable, not just the Column. Items whose
                // activity media id is sentinelMax (AI videos) get no subtitle line.
                if (itemBean.activityInfo!!.activityMediaId == AppConstants.sentinelMax) return
            }
            // With category "X" and episode 3: the history tab gives "X-观看至第3集", the 追剧 tab "X-第3集",
            // and the 点赞 tab "第3集". Interactive items drop the episode part, leaving
            // only the category or an empty string.
            val subTitle = when (listType) {
                is HistoryTab -> itemBean.categoryName +
                        if (!itemBean.isInteractive) "-观看至第${itemBean.episodeNo}集" else ""
                is FollowDramaTab -> itemBean.categoryName +
                        if (!itemBean.isInteractive) "-第${itemBean.episodeNo}集" else ""
                else ->
                    if (!itemBean.isInteractive) "第${itemBean.episodeNo}集" else ""
            }
            // The subtitle is drawn 10dp below the title in the grey remembered above.
            Text(
                text = subTitle,
                modifier = Modifier.padding(top = 10.dp),
                color = subTitleColor,
                fontSize = 12.sp
            )
        }

    }
}

/**
 * 会员/广告弹窗
 */
@Composable
fun VipAdDialog(
    showDialog: MutableState<Boolean>,
    openVip: () -> Unit,
    goAd: () -> Unit
) {
    // The colours and shape are remembered once and passed to the content.
    val vipColor = remember { Color(0xFFFF891A) }
    val adColor = remember { Color(0xFFB7B7B7) }
    val shape = remember { RoundedCornerShape(7.5.dp) }
    // The Dialog is composed only while the flag is true, so setting it to false removes the
    // dialog.
    if (showDialog.value) {
        // Tapping outside or pressing back clears showDialog. The two buttons only call openVip or
        // goAd and leave showDialog unchanged here.
        Dialog(onDismissRequest = { showDialog.value = false }) {
            // The arguments go positionally in this order: ad colour, VIP colour, shape, then the
            // two callbacks.
            VipAdDialogContent(adColor, vipColor, shape, openVip, goAd)
        }
    }
}

// 导航栏高度
@Composable
fun getNavigationBarHeight(): Dp {
    // The bottom inset of the navigation bars comes back in pixels and is converted with the
    // current density. For example, 63px at density 2.625 gives 24dp.
    val navigationBars = WindowInsets.navigationBars
    val density = LocalDensity.current
    return with(density) { navigationBars.getBottom(density).toDp() }
}

// 状态栏高度
@Composable
fun getStatusBarHeight(): Dp {
    // The top inset of the status bars is converted from pixels to dp in the same way.
    val statusBars = WindowInsets.statusBars
    val density = LocalDensity.current
    return with(density) { statusBars.getTop(density).toDp() }
}

/** 视频卡片: cover, name and, when text is given, a subtitle (the introduction while text is blank); a click hands back the video. */
@JvmName("VideoItem")
@Composable
fun VideoItem(bean: VideoBean, text: String? = null, onClick: (VideoBean) -> Unit = {}) {
    // With a null text, hasSubTitle is false, so the empty string passed for subTitleString is
    // never shown. The lambda passed on returns the non-null bean given here instead of
    // OneLineThree's nullable argument.
    OneLineThree(hasSubTitle = text != null, subTitleString = text ?: "", bean = bean, onClick = { onClick(bean) })
}
