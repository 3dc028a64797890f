/*
 * Draws the header of an episode chooser as a full-size row with a white back arrow and the
 * episode's video name. Tapping anywhere in the row runs DramaStepAction with the activity and 18.
 * The modifier and the text are each built once with remember and kept across recompositions.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ht.hantang.view.InteractiveDramaActivity
import com.welderex.playlet.common.entity.EpisodeBean

/**
 * Header row of the episode chooser in `InteractiveDramaActivity.showChooseEpisode`:
 * a back arrow followed by the video name.
 */
class ChooseEpisodeHeader(
    val activity: InteractiveDramaActivity,
    val episode: EpisodeBean?,
) {

    @Composable
    operator fun invoke() {
        Row(
            modifier = remember {
                // Because clickable comes before padding, the 60dp start inset is also tappable.
                // With a null indication, no ripple is shown.
                Modifier.fillMaxSize().clickable(
                    interactionSource = MutableInteractionSource(),
                    indication = null,
                    onClick = DramaStepAction(activity, 18)::invoke,
                ).padding(start = 60.dp)
            },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Since contentDescription is null, accessibility services get no label for the arrow.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
                contentDescription = null,
                tint = Color.Companion.White
            )

            // If episode or its videoName is null, Kotlin's toString on null yields the literal
            // text "null", so that text is shown.
            val text = remember { episode?.videoName.toString() }
            Text(
                text = text,
                modifier = Modifier.padding(start = 15.dp),
                color = Color.Companion.White,
                fontSize = 16.sp
            )
        }
    }
}
