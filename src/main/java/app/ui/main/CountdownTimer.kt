/*
 * Counts a shared seconds value down once per second until it reaches zero or cancelled becomes
 * true.
 */
package app.ui.main

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal class CountdownTimer(
    private val remainingSeconds: MutableIntState,
    private val cancelled: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        while (remainingSeconds.intValue > 0 && !cancelled.value) {
            // Both conditions are checked only before waiting, so a cancel that arrives mid-wait
            // still removes one more second.
            delay(1000L)
            remainingSeconds.intValue -= 1
        }
    }
}
