/*
 * Lowers the shared counter by one each second until it reaches zero; a value at or below zero
 * returns at once.
 */
package app.ui

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay

class CountdownCoroutine2(private val countdown: MutableIntState) {
    suspend operator fun invoke() {
        while (countdown.intValue > 0) {
            delay(1000L);
            countdown.intValue = countdown.intValue - 1;
        }
    }
}
