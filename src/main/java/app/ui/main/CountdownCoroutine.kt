/*
 * Counts the given integer state down by one each second until it is zero or below.
 */
package app.ui.main

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay

suspend fun CountdownCoroutine(countdown: MutableIntState) {
    while (countdown.intValue > 0) {
        delay(1000L)
        countdown.intValue--
    }
}
