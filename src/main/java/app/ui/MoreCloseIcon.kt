/*
 * Close button for the More screen: a composable image that finishes the activity when tapped.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.ht.hantang.R
import com.ht.hantang.view.MoreActivity

class MoreCloseIcon(private val activity: MoreActivity) {
    @Composable
    operator fun invoke() {
        // Remembered so the same interaction source survives recomposition.
        val source = remember { MutableInteractionSource() }

        // Clicks use no indication, so a tap shows no ripple, and the null contentDescription
        // leaves accessibility services without a label.
        Image(
            painter = painterResource(R.mipmap.ic_more_close),
            contentDescription = null,
            modifier = Modifier
                .width(dimensionResource(2131099734))
                .clickable(
                    interactionSource = source,
                    indication = null
                ) { activity.finish() },
        )
    }
}
