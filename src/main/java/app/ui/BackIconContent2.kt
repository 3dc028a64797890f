/*
 * Draws a back-arrow icon that, when tapped, runs an ActivityAction built from the given
 * InputVerCodeActivity and the code 8. The caller supplies the interaction source, and the icon
 * shows no press indication.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBackIosNew
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui.main.ActivityAction
import com.ht.hantang.view.InputVerCodeActivity

class BackIconContent2(
    private val interactionSource: MutableInteractionSource,
    private val activity: InputVerCodeActivity,
) {

    @Composable
    operator fun invoke() {
        val imageVector = Icons.Default.ArrowBackIosNew
        // Keyed on activity, so recomposition reuses one click handler until a different activity
        // is passed in.
        val onClick = remember(activity) {
            ActivityAction(
                activity,
                8,
            )
        }
        // With indication null there is no ripple, and the shared interactionSource still reports
        // presses to whoever else observes it.
        val built = Modifier.clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
        Icon(modifier = built, imageVector = imageVector, contentDescription = null)
    }
}
