/*
 * Draws the back-arrow image of a title bar, inset 15dp from the start edge.
 */
package widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.compose.noRippleClickable
import com.ht.hantang.R

/** The title bar's back arrow; a tap runs [onBack]. */
@Composable
fun BackIcon(onBack: () -> Unit) {
    // The image has no content description and the tap shows no ripple; each tap runs the
    // callback.
    Image(
        painter = painterResource(R.mipmap.back_icon),
        contentDescription = null,
        modifier = Modifier.padding(start = 15.dp).noRippleClickable { onBack() }
    )
}
