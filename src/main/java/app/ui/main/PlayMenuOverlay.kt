/*
 * Shows a side play icon over the whole area while the flag is set. Tapping anywhere in that area
 * sets both given states to 3.
 */
package app.ui.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.ht.hantang.R.drawable

@Composable
fun PlayMenuOverlay(showPlayMenu: Boolean, playerState: MutableState<Int>, controlState: MutableState<Int>) {
    // When the flag is false nothing is composed, so there is no clickable area either.
    if (showPlayMenu) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable {
                    // Both states get the same value in the same click, the player state first.
                    playerState.value = 3
                    controlState.value = 3
                },
            contentAlignment = Alignment.CenterEnd
        ) {
            Image(
                painter = painterResource(drawable.ic_play_side),
                contentDescription = "play_menu",
                modifier = Modifier
                    .padding(end = 20.dp)
                    .height(23.dp)
            )
        }
    }
}
