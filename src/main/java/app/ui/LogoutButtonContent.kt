/*
 * Draws the logout icon at the scale_30dp width and sends taps to ActivityAction with code 9 on
 * the logout activity.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import app.ui.main.ActivityAction
import com.ht.hantang.R
import com.ht.hantang.view.LogoutActivity

class LogoutButtonContent(private val activity: LogoutActivity) {
    @Composable
    operator fun invoke() {
        // A null contentDescription marks the image as decorative for accessibility, and
        // indication = null removes the press ripple. The interaction source is remembered so it
        // survives recomposition.
        Image(
            painter = painterResource(R.drawable.logout_icon),
            contentDescription = null,
            modifier = Modifier
                .width(dimensionResource(R.dimen.scale_30dp))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = ActivityAction(activity, 9)
                )
        )
    }

}
