/*
 * Draws a full-size back bar: tapping anywhere in it calls onBackClick with no press ripple, and
 * it shows a white left arrow followed by the episode title when not in fullscreen.
 */
package app.zenbenex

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
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welderex.playlet.common.entity.EpisodeBean

@Composable
fun BackTitleContent(onBackClick: () -> Unit, isFullscreen: State<Boolean>, episode: EpisodeBean) {
    Row(
        modifier = remember {
            // The clickable comes before the padding, so the tap area also covers the 60dp start
            // inset. Passing indication = null removes the visual press feedback.
            Modifier
                .fillMaxSize()
                .clickable(interactionSource = MutableInteractionSource(), indication = null) { onBackClick() }
                .padding(start = 60.dp)
        },
        verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start
    ) {
        Icon(imageVector = Icons.AutoMirrored.Default.KeyboardArrowLeft, contentDescription = null, tint = Color.White)
        // In fullscreen only the arrow stays visible and the title is dropped.
        if (!isFullscreen.value){
            // Interactive episodes show only the video name. Others append the episode number, so
            // a name X with episodeNo 3 gives "X 第3集".
            val title = remember { if (episode.isInteractive) episode.videoName else("${episode.videoName} 第${episode.episodeNo}集") }
            Text(text = title.toString(), modifier = Modifier.padding(start = 15.dp),color = Color.White,fontSize = 16.sp)
        }
    }
}
