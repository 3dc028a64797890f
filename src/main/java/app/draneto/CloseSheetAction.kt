/*
 * Closes a bottom sheet by first animating it hidden and then clearing the flag that keeps it
 * shown.
 */
package app.draneto

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalMaterial3Api::class)
class CloseSheetAction(
    private val sheetState: SheetState,
    private val visibleState: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        // hide() suspends until the animation ends, so the flag is cleared only afterwards.
        sheetState.hide()
        visibleState.value = false
    }
}
