/*
 * Lowers the counter by one each second until it reaches zero; a start of zero or less returns at
 * once.
 */
package app.ui

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay

suspend fun countdown(mCountDownSeconds: MutableIntState) {
    while (mCountDownSeconds.intValue > 0) {
        delay(1000)
        mCountDownSeconds.intValue--
    }
}
