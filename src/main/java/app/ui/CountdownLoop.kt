/*
 * Lowers a shared seconds counter by one after each one-second delay until it reaches zero or the
 * stop flag turns true, checking both before every wait.
 */
package app.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class CountdownLoop(
    private val remainingSeconds: MutableIntState,
    private val stopFlag: MutableState<Boolean>
) {

    suspend fun run() {
        while (remainingSeconds.intValue > 0 && !stopFlag.value) {
            delay(1000L)
            remainingSeconds.intValue--
        }
    }
}
