package app.ui.main

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ht.hantang.MyApplication
import com.ht.hantang.R
import com.ht.hantang.viewmodel.PlayViewModel
import com.welderex.playlet.common.entity.EpisodeBean
import app.compose.sample.getStatusBarHeight
import app.compose.sample.HorizontallyLine
import app.compose.sample.isShareTipEnabled
import app.compose.noRippleClickable as clickableNoRipple

/**
 * 分享到好友.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShareContainer(
    videoItemBean: EpisodeBean,
    playing: Boolean = false,
    showShare: MutableState<Boolean>,
    curPlaySpeed: MutableState<Float>,
    curClarity: MutableState<Int>,
    onEpisodeClick: (Float) -> Unit = {},
    showDialog: MutableState<Boolean> = mutableStateOf(false),
    playViewModel: PlayViewModel,
    onFinish: (String) -> Unit = {}
) {
    // The sheet state is remembered outside the if, so the same state survives while the sheet is
    // hidden and shown again. Setting skipPartiallyExpanded to false lets the sheet rest half open
    // as well as fully expanded.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
    // The sheet is composed only while showShare is true. Both close paths shown here work by
    // writing false to this same state: onDismissRequest below, and the clear-screen switch in
    // SharePage.
    if (showShare.value) {
        val context = LocalContext.current
        // The top padding equal to the status bar height keeps the sheet from drawing under the
        // status bar. The empty dragHandle lambda replaces the default handle with nothing.
        ModalBottomSheet(onDismissRequest = { showShare.value = false },
            modifier = Modifier.padding(top = getStatusBarHeight()),
            sheetState = sheetState,
            shape = RoundedCornerShape(20.dp),
            dragHandle = {},
            content = {
                SharePage(
                    context,
                    showShare,
                    videoItemBean,
                    playing,
                    curPlaySpeed,
                    curClarity,
                    onEpisodeClick,
                    showDialog,
                    playViewModel,
                    onFinish
                )
            })
    }
}

//分享到界面
@Composable
fun SharePage(
    context: Context,
    showShare: MutableState<Boolean>,
    videoItemBean: EpisodeBean,
    playing: Boolean = false,
    curPlaySpeed1: MutableState<Float>,
    curClarity: MutableState<Int>,
    onEpisodeClick: (Float) -> Unit = {},
    showDialog: MutableState<Boolean> = mutableStateOf(false),
    playViewModel: PlayViewModel,
    onFinish: (String) -> Unit = {}
) {
    // This is keyed on context, so the tip flag is read again only when a different Context is
    // passed in. Its value picks which of the two share titles below is built.
    val isShowingTip by remember(context) { derivedStateOf { isShareTipEnabled(context) } }
    // The remember has no key, so the title is built once from the first isShowingTip value and
    // videoItemBean.videoName. That same string is then reused for every share tap while SharePage
    // stays in composition.
    val shareTitle = remember {
        if (isShowingTip) "这个视频《" + videoItemBean.videoName + "》有点东西，点开看看不亏！" else "跟我一起免费看《" + videoItemBean.videoName + "》"
    }
    // Fixed colours and sizes are remembered so the same instances are reused across
    // recompositions. shareCircleColor and shareCircleColor2 become the switch's checked and
    // unchecked track colours, and shareCircleColor3 colours the top bar.
    val background = remember { Color.White }
    val iconSize = remember { DpSize(19.dp, 19.dp) }
    val shareCircleColor = remember { Color(0xFFFF891A) }
    val shareCircleColor2 = remember { Color(0xFFCCCCCC) }
    val shareCircleColor3 = remember { Color(0xFFE0E0E0) }
    // This is the padding for the whole sheet body. The white background comes before the padding
    // in the chain, so the fill also covers the padded margin.
    val shareRowModifier = remember {
        Modifier
            .fillMaxWidth()
            .background(background)
            .padding(start = 15.dp, end = 15.dp, top = 5.5.dp, bottom = 15.dp)
    }
    // These modifiers are rebuilt on each recomposition. shareIconModifier is shared by both share
    // icons: a 51 dp light-grey circle with an 11.5 dp inset on every side, which leaves 51 − 23 =
    // 28 dp for the image.
    val shareIconTextColor = Color(0xFF999999)
    val shareIconModifier = Modifier
        .size(51.dp)
        .background(Color(0xFFF5F5F5), shape = CircleShape)
        .padding(11.5.dp)
    val shareIconTextModifier = Modifier.padding(top = 11.dp)
    val shareRowHorizontalModifier =
        Modifier
            .padding(top = 17.5.dp)
            .fillMaxWidth()
    val unfoldTextModifier = Modifier
        .padding(top = 10.dp)
    Column(
        modifier = shareRowModifier,
        verticalArrangement = Arrangement.Top,
    ) {
        // The bar is drawn first so it sits above the title, using shareCircleColor3 and a circle
        // shape.
        HorizontallyLine(35.5f, 3f, shareCircleColor3, CircleShape)
        Text(
            text = "分享至",
            modifier = Modifier.padding(top = 18.5.dp),
            color = Color.Black, fontSize = 16.sp
        )
        // The two share targets are laid out from the start edge, separated by the 22.5 dp spacer,
        // and their tops are aligned.
        Row(
            modifier = shareRowHorizontalModifier,
            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
        ) {
            Column(
                modifier = Modifier.clickableNoRipple {
                    // A tap goes straight to the view model with the remembered title. The two
                    // target columns differ only in the final argument, which is 0 here.
                    playViewModel.shareVideo(context, videoItemBean, shareTitle, 0)
                },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(R.drawable.pyq),
                    contentDescription = null,
                    modifier = shareIconModifier
                )
                Text(
                    text = "微信",
                    modifier = shareIconTextModifier,
                    color = shareIconTextColor, fontSize = 12.sp
                )
            }
            Spacer(modifier = Modifier.width(22.5.dp))
            Column(
                modifier = Modifier.clickableNoRipple {
                    // This is the same call as the first target, with 1 as the last argument.
                    playViewModel.shareVideo(context, videoItemBean, shareTitle, 1)
                },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(R.drawable.wxhy),
                    contentDescription = null,
                    modifier = shareIconModifier
                )
                Text(
                    text = "朋友圈",
                    modifier = shareIconTextModifier,
                    color = shareIconTextColor, fontSize = 12.sp
                )
            }
        }
        //倍速,清晰度,清屏
        if (playing) {
            // The speed, clarity and clear-screen rows are composed only while playing is true.
            // The option lists are remembered inside this branch, so they are created again if
            // playing turns false and then back to true.
            val speedList = remember { listOf(0.75f, 1f, 1.25f, 1.5f, 2f) }
            val clarityList = remember { listOf("480P", "540P", "720P") }
            val selectedTextColor = remember { Color.Black }
            val unselectedTextColor = remember { Color(0xFF949494) }
            val shareDividerColor = remember { Color(0xFFF8F8F8) }
            Column(
                modifier = Modifier
                    .padding(top = 17.5.dp)
                    .fillMaxWidth()
                    .background(shareDividerColor, shape = RoundedCornerShape(8.dp))
                    .padding(12.dp),
                verticalArrangement = Arrangement.Top
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Each of the three settings rows builds the same icon modifier: 10 dp of end
                    // padding and the remembered 19 by 19 dp iconSize.
                    val modifier = run {
                        Modifier
                            .padding(end = 10.dp)
                            .size(iconSize)
                    }
                    Image(
                        painter = painterResource(R.drawable.jiasu),
                        contentDescription = null,
                        modifier = modifier
                    )
                    Text(text = "倍速", color = Color.Black, fontSize = 14.sp)
                    // This inner row fills the width left after the icon and label, and its End
                    // arrangement pushes the white pill of options to the right edge.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.End
                    ) {
                        // wrapContentWidth keeps the white rounded background only as wide as its
                        // chips plus 2 dp on each side.
                        Row(
                            modifier = Modifier
                                .wrapContentWidth()
                                .background(Color.White, shape = RoundedCornerShape(5.dp))
                                .padding(start = 2.dp, end = 2.dp)
                        ) {
                            // Each label is Float.toString followed by "x", so 0.75f shows as
                            // "0.75x", 1f as "1.0x" and 2f as "2.0x".
                            speedList.forEachIndexed { index, speed ->
                                val speedName = "${speed}x"
                                // The highlight is read from MyApplication.curGlobalSpeed, not
                                // from any state written in this block. A tap only calls
                                // onEpisodeClick with the chosen speed, and the highlight moves
                                // when that global value changes.
                                val selected = speed == MyApplication.curGlobalSpeed.floatValue
                                // The order of modifiers matters here. The outer 2 dp vertical
                                // padding lies outside the tap target, while the background and
                                // the 8 dp inner padding lie inside it, so the whole highlighted
                                // chip responds to taps.
                                Text(text = speedName,
                                    modifier = Modifier
                                        .padding(vertical = 2.dp)
                                        .clickableNoRipple { onEpisodeClick(speedList[index]) }
                                        .background(
                                            if (selected) shareDividerColor else Color.Transparent,
                                            shape = RoundedCornerShape(5.dp)
                                        )
                                        .padding(8.dp),
                                    color = if (selected) {
                                        selectedTextColor
                                    } else unselectedTextColor, fontSize = 11.sp)
                            }
                        }
                    }
                }
                // The clarity row reuses unfoldTextModifier, giving it the same 10 dp gap above as
                // the clear-screen row.
                Row(
                    modifier = unfoldTextModifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val modifier = run {
                        Modifier
                            .padding(end = 10.dp)
                            .size(iconSize)
                    }
                    Image(
                        painter = painterResource(R.drawable.qxd),
                        contentDescription = null,
                        modifier = modifier
                    )
                    Text(text = "清晰度", color = Color.Black, fontSize = 14.sp)
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.End
                    ) {
                        Row(
                            modifier = Modifier
                                .wrapContentWidth()
                                .background(Color.White, shape = RoundedCornerShape(5.dp))
                                .padding(start = 2.dp, end = 2.dp)
                        ) {
                            // Clarity is matched by position in the list. A curGlobalClarity value
                            // of 0, 1 or 2 highlights "480P", "540P" or "720P", and any other
                            // value highlights none.
                            clarityList.forEachIndexed { index, clarity ->
                                val selected = index == MyApplication.curGlobalClarity.intValue
                                Text(text = clarity,
                                    modifier = Modifier
                                        .padding(vertical = 2.dp)
                                        .clickableNoRipple {
                                            // The index is written to curClarity first, then
                                            // onFinish receives the label. For example, tapping
                                            // the third chip sets curClarity to 2 and passes
                                            // "720P".
                                            curClarity.value = index
                                            onFinish(clarityList[index])
                                        }
                                        .background(
                                            if (selected) shareDividerColor else Color.Transparent,
                                            shape = RoundedCornerShape(5.dp)
                                        )
                                        .padding(8.dp),
                                    color = if (selected) {
                                        selectedTextColor
                                    } else unselectedTextColor, fontSize = 11.sp)
                            }
                        }
                    }
                }
                // This last row holds the clear-screen toggle. It has no options pill; the switch
                // alone takes the remaining width.
                Row(
                    modifier = unfoldTextModifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    val modifier = run {
                        Modifier
                            .padding(end = 10.dp)
                            .size(iconSize)
                    }
                    Image(
                        painter = painterResource(R.drawable.qp),
                        contentDescription = null,
                        modifier = modifier
                    )
                    Text(text = "清屏", color = Color.Black, fontSize = 14.sp)
                    // fillMaxWidth followed by wrapContentSize(CenterEnd) lets the switch claim
                    // the remaining width but draw at its natural size against the right edge. The
                    // checked state mirrors showDialog. A toggle writes the new value there and
                    // also sets showShare to false, which removes the whole sheet in
                    // ShareContainer.
                    Switch(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentSize(align = Alignment.CenterEnd),
                        colors = SwitchDefaults.colors(
                            checkedThumbColor = Color.White,
                            checkedTrackColor = shareCircleColor,
                            uncheckedThumbColor = Color.White,
                            uncheckedTrackColor = shareCircleColor2,
                            uncheckedBorderColor = Color.Transparent
                        ),
                        checked = showDialog.value,
                        onCheckedChange = {
                            showDialog.value = it
                            showShare.value = false
                        },
                    )
                }
            }
        }
    }
}
