/*
 * Draws a full-size clickable box with a drawable image centred vertically at its end edge. Taps
 * go to a VideoDetailsActions built from the activity and code 16.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.playback.ClickModifiers
import com.ht.hantang.view.AIVideoDetailsActivity

class PlayMenuIcon(private val activity: AIVideoDetailsActivity) {
    @Composable
    operator fun invoke() {
        val clickModifier = remember { ClickModifiers.clickable(Modifier.fillMaxSize(), VideoDetailsActions(activity, 16)) }
        Box(modifier = clickModifier, contentAlignment = Alignment.CenterEnd) {
            // Remembered so this modifier chain is built only once; the 20 dp end padding keeps
            // the 23 dp tall image away from the edge.
            val iconModifier = remember { Modifier.padding(end = 20.dp).height(23.dp) }
            Image(painterResource(2131558460), "play_menu", iconModifier)
        }
    }
}
