/*
 * Holds three Compose-observable flags behind plain Boolean properties, so a read inside a
 * composable subscribes it and an assignment triggers recomposition.
 */
package app.compose.sample

import androidx.compose.runtime.mutableStateOf

class CheckState {
    private val checkedState = mutableStateOf(false)
    var checked: Boolean
        get() = checkedState.value
        set(value) {
            checkedState.value = value
        }

    private val visibleState = mutableStateOf(false)
    var visible: Boolean
        get() = visibleState.value
        set(value) {
            visibleState.value = value
        }

    /**
     * Only enabled starts true; checked and visible start false.
     */
    private val enabledState = mutableStateOf(true)
    var enabled: Boolean
        get() = enabledState.value
        set(value) {
            enabledState.value = value
        }

}
