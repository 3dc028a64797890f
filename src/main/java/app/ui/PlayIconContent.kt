package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.playback.ClickModifiers
import com.ht.hantang.R
import com.ht.hantang.view.InteractiveDramaActivity

/**
 * Play-menu button for the interactive drama screen.
 */
@Composable
fun PlayIconContent(activity: InteractiveDramaActivity) {
    // The box (the bar's height, the icon's width: a full-size one would cover the back row beneath it) is the tap
    // target, with the icon pinned to the end. The action is remembered without keys, so it stays bound to the first activity.
    Box (modifier = remember { ClickModifiers.tap(modifier = Modifier.fillMaxHeight() , onClick = DramaStepAction(activity, 17, ), ) } , contentAlignment = Alignment.CenterEnd , ){
        // Insets the icon 20dp from the end and fixes its height at 23dp.
        Image(painter = painterResource(id = R.drawable.ic_menu_play) , contentDescription = "play_menu" , modifier = remember{ Modifier.padding(end = 20.dp , ).height(23.dp , ) } , )
    }
}
