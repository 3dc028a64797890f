/*
 * Copies the square view model's refresh state and list into two Compose states. snapshotFlow
 * emits a new pair when either value read in it changes, and collection runs until its coroutine
 * is cancelled.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import com.ht.hantang.viewmodel.SquareViewModel
import app.playback.FlowConverters

class SquareStateObserver(
    private val model: SquareViewModel,
    private val firstState: MutableState<Any?>,
    private val secondState: MutableState<Any?>,
) {
    suspend fun observe() {
        FlowConverters.convert(snapshotFlow { Pair(model.refreshState.intValue, model.listState.value) })
            .collect {
                firstState.value = it.first
                secondState.value = it.second
            }
    }
}
