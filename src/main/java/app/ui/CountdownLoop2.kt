/*
 * Decrements remainingCount once per second until it reaches zero or stopFlag turns true.
 */
package app.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class CountdownLoop2(
    private val remainingCount: MutableIntState,
    private val stopFlag: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        while (remainingCount.intValue > 0 && !stopFlag.value) {
            // A stop set during this wait still costs one more decrement.
            delay(1000)
            remainingCount.intValue--
        }
    }

}
