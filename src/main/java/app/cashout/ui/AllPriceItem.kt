/*
 * Lays out a price block: a row with the title in 11sp white text followed by a fixed icon, and
 * under it the price in bold 28sp white text. The whole column is the click target, through the
 * app's noRippleClickable modifier imported under another name.
 */
package app.cashout.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.compose.noRippleClickable as clickableItem

/** 标题 + 图标一行，下方为大号价格，整体可点击 */
@Composable
fun AllPriceItem(
    title: String,
    price: String,
    onClick: () -> Unit = {}
) {

    // onClick defaults to an empty lambda, so a caller that only displays a price gets a click
    // target that does nothing.
    Column(
        modifier = Modifier
            .clickableItem {
                onClick()
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                color = Color.White,
                fontSize = 11.sp,
                text = title
            )
            
            // With a null contentDescription, accessibility services skip the icon and only the
            // title text is read.
            Image(
                painter = painterResource(id = 2131558414),
                contentDescription = null
            )
        }

        Text(
            color = Color.White,
            fontSize = 28.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(top = 4.5.dp),
            text = price
        )
    }
}
