/*
 * Draws a full-size clickable row with a white left-arrow icon at its start, centred vertically.
 * Taps go to a VideoDetailsActions built from the activity and code 15.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.playback.ClickModifiers
import com.ht.hantang.view.AIVideoDetailsActivity

class BackIconContent(private val activity: AIVideoDetailsActivity) {
    @Composable
    operator fun invoke() {
        // remember builds the modifier and its action once for this composition slot, so
        // recomposition reuses the same handler instead of creating a new one each time.
        val clickModifier = remember { ClickModifiers.clickable(Modifier.fillMaxSize(), VideoDetailsActions(activity, 15)) }
        Row(
            modifier = clickModifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(Icons.AutoMirrored.Filled.KeyboardArrowLeft, null, tint = Color.White)
        }
    }
}
