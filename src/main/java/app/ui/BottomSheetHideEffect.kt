/*
 * Sets a visibility flag to false only once the modal bottom sheet's current value is Hidden;
 * otherwise hide leaves the flag unchanged.
 */
package app.ui

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.MutableState

class BottomSheetHideEffect(
    private val sheetState: ModalBottomSheetState,
    private val visibleState: MutableState<Boolean>
) {

    suspend fun hide() {
        if (sheetState.currentValue == ModalBottomSheetValue.Hidden) {
            visibleState.value = false
        }
    }
}
