/*
 * Builds a centred dialog body with two centred text lines followed by two 222.5.dp-wide labels,
 * one filled with backgroundColor and one outlined in it. Each label calls its own callback when
 * tapped, through noRippleClickable imported as clickable.
 */
package app.compose.sample

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.noRippleClickable as clickable

@Composable
fun VipAdDialogContent(
    textColor: Color,
    backgroundColor: Color,
    dialogShape: RoundedCornerShape,
    onOpenVipClick: () -> Unit,
    onWatchAdClick: () -> Unit
) {
    Column(
        modifier = Modifier.wrapContentSize(Alignment.Center),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "本片VIP会员专享内容",
            modifier = Modifier.fillMaxWidth(),
            color = Color.White,
            fontSize = 24.sp,
            textAlign = TextAlign.Center
        )
        // The subtitle is drawn at 40% opacity and sits 8.5.dp below the title.
        Text(
            text = "继续观看请开通VIP会员",
            modifier = Modifier
                .fillMaxWidth()
                .alpha(0.4f)
                .padding(top = 8.5.dp),
            color = textColor,
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )
        // Keeps one click lambda per callback instance, so the clickable modifier is not handed a
        // new lambda on each recomposition.
        val openVipClick = remember(onOpenVipClick) { { onOpenVipClick() } }
        // The top padding lies outside the shaped background and the 11.5.dp and 10.5.dp padding
        // inside it. That makes the fill 222.5.dp wide and 22.dp taller than the text, while taps
        // land only on the text area within that padding.
        Text(
            text = "开通会员 全场所有剧集免费看",
            modifier = Modifier
                .padding(top = 19.dp)
                .background(backgroundColor, dialogShape)
                .align(Alignment.CenterHorizontally)
                .padding(top = 11.5.dp, bottom = 10.5.dp)
                .width(222.5.dp)
                .clickable(openVipClick),
            color = Color.Black,
            fontSize = 12.sp,
            textAlign = TextAlign.Center
        )
        val watchAdClick = remember(onWatchAdClick) { { onWatchAdClick() } }
        // The border comes after the width and before the inner padding, so it outlines the same
        // 222.5.dp box, drawn over a translucent black fill.
        Text(
            text = "观看广告，解锁10-11集",
            modifier = Modifier
                .padding(top = 11.dp)
                .background(Color(0x99000000))
                .align(Alignment.CenterHorizontally)
                .width(222.5.dp)
                .border(1.dp, backgroundColor, dialogShape)
                .padding(top = 11.5.dp, bottom = 10.5.dp)
                .clickable(watchAdClick),
            color = backgroundColor,
            fontSize = 12.sp,
            textAlign = TextAlign.Center
        )
    }
}
