/*
 * Decrements the shared state once per second, stopping at zero.
 */
package app.ui

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay

suspend fun countdown(countdown: MutableIntState) {
    while (countdown.intValue > 0) {
        delay(1000L)
        countdown.intValue--
    }
}
