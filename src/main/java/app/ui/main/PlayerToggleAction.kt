/*
 * Toggles playback from a state value: nonzero pauses the player and zero starts it, and
 * pausedState records the result even when the player is null.
 */
package app.ui.main

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.aliyun.player.AliPlayer

internal class PlayerToggleAction(
    private val player: AliPlayer?,
    private val pausedState: MutableState<Boolean>,
    private val playbackState: State<Int>,
) {
    operator fun invoke() {
        if (playbackState.value != 0) {
            player?.pause()
            pausedState.value = true
        } else {
            player?.start()
            pausedState.value = false
        }
    }
}
