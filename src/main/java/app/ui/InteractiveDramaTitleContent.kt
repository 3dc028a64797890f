/*
 * Draws a drama screen's title bar: a white back arrow followed by the episode title, with the
 * whole row as one tap target. The tap action is built from the activity and a numeric code.
 * Because the title reads episodeState.value, it recomposes whenever that state changes.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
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
import app.playback.ClickModifiers
import com.ht.hantang.view.InteractiveDramaActivity
import com.welderex.playlet.common.entity.EpisodeBean

@Composable
fun InteractiveDramaTitleContent(activity: InteractiveDramaActivity, episodeState: State<EpisodeBean?>, ) {
    // The modifier is remembered without keys, so the tap action stays bound to the first activity
    // passed in, even if a later recomposition passes another one.
    Row(modifier = remember { ClickModifiers.tap(modifier = Modifier.fillMaxSize(), onClick = DramaStepAction(activity, 16, ), ) } , horizontalArrangement = Arrangement.Start , verticalAlignment = Alignment.CenterVertically , ){
        // The arrow has a null content description, so it is treated as decorative and only the
        // title text carries meaning.
        Icon(imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft , contentDescription = null , tint = Color.White , )
        // Interactive episodes show no title; others show name and number, e.g. "X 第3集". With no
        // episode, the title is empty.
        Text(text = if (episodeState.value == null || episodeState.value?.isInteractive == true) { "" } else { "${episodeState.value?.videoName} 第${episodeState.value?.episodeNo}集" }, color = Color.White , )
    }
}
