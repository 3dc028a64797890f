/*
 * Draws a full-size, white left-arrow back button that closes the given activity when anywhere in
 * its area is tapped.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import com.ht.hantang.view.InteractiveDramaActivity

@Composable
fun BackArrowButton(activity: InteractiveDramaActivity) {
    // The row fills all space its parent allows, so the whole area is the tap target. A null
    // indication means a tap shows no ripple or other visual feedback.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxSize()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { activity.finish() },
            )
    ) {
        // The auto-mirrored arrow flips to point right in right-to-left layouts. A null content
        // description gives accessibility services no label for it.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
            contentDescription = null,
            tint = Color.White
        )
    }
}
