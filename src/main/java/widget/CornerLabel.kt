package widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

/** A small label (a cover's corner mark such as "VIP"): white text on the app's orange, rounded. */
@Composable
fun cornerLabel(modifier: Modifier, text: String, fontSize: TextUnit, bg_radius: Dp, hPadding: Dp, vPadding: Dp) {
    Text(
        text,
        modifier.background(Color(0xFFFF610D), RoundedCornerShape(bg_radius)).padding(horizontal = hPadding, vertical = vPadding),
        color = Color.White,
        fontSize = fontSize
    )
}
