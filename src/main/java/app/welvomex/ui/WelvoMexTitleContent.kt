/*
 * Draws the screen title, taken from the welvoMex string resource, as 18 sp medium-weight black
 * text at the start of a caller-supplied column. Invoke it from the same Column whose scope was
 * stored.
 */
package app.welvomex.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.ht.hantang.R
import com.ht.hantang.view.welvomex.WelvoMexDetailsActivity

class WelvoMexTitleContent(private val columnScope: ColumnScope, private val activity: WelvoMexDetailsActivity) {
    @Composable
    operator fun invoke() {
        // align is only reachable through the stored ColumnScope, so that scope must come from the
        // enclosing Column.
        with(columnScope) {
            // fillMaxSize lets the Box take all the space the column offers, and the text is then
            // centred vertically at the start edge.
            Box(modifier = Modifier.fillMaxSize().align(Alignment.Start), contentAlignment = Alignment.TopStart) {
                // The string is resolved through the activity at composition. The start padding
                // reuses layer_margin_end, matching the exit button's end inset.
                Text(
                    text = activity.getString(R.string.welvoMex),
                    modifier = Modifier.padding(start = dimensionResource(R.dimen.layer_margin_end))
                        .align(Alignment.CenterStart),
                    color = Color.Black,
                    fontWeight = FontWeight.Medium,
                    fontSize = 18.sp
                )
            }
        }
    }
}
