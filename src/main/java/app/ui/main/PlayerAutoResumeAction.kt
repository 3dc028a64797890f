/*
 * Pauses the player and marks it paused while an app update is pending; otherwise it starts the
 * player and clears the flag only when the play state is 0.
 */
package app.ui.main

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.aliyun.player.AliPlayer
import com.welderex.playlet.common.entity.AppUpdateBean

internal class PlayerAutoResumeAction(
    private val player: AliPlayer,
    private val pausedState: MutableState<Boolean>,
    private val appUpdate: State<AppUpdateBean?>,
    private val playState: State<Int>,
) {
    operator fun invoke() {
        when {
            appUpdate.value != null -> {
                player.pause()
                pausedState.value = true
            }

            // Any other play state leaves both the player and the flag untouched.
            playState.value == 0 -> {
                player.start()
                pausedState.value = false
            }
        }
    }
}
