/*
 * Draws a full-size row with a white back arrow and an episode label, and tapping anywhere in it
 * finishes the hosting Activity. When backVis is false it draws nothing.
 */
package app.ui.main

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.welderex.playlet.common.entity.EpisodeBean

@Composable
internal fun EpisodeTitleBar(
    backVis: Boolean,
    mContext: Context,
    it: EpisodeBean
) {
    if (!backVis) { return }
    // The cast requires mContext to be an Activity. Any other Context throws ClassCastException
    // before anything is drawn.
    val activity = mContext as Activity
    // The modifier is remembered without keys, so the click handler keeps the activity captured on
    // first composition. A null indication means taps show no ripple.
    val modifier = remember {
        Modifier
            .fillMaxSize()
            .clickable(
                interactionSource = MutableInteractionSource(),
                indication = null
            ) {
                activity.finish()
            }
    }
    Row(
        modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
            contentDescription = null,
            tint = Color.White
        )
        // The label is rebuilt only when episodeNo changes. For example, episodeNo 5 gives 第5集.
        val title = remember(it.episodeNo) { "第${it.episodeNo}集" }
        Text(
            text = title,
            color = Color.White
        )
    }
}
