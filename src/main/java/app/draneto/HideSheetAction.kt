/*
 * Hides a bottom sheet by waiting for its hide animation and then setting the visibility flag
 * false.
 */
package app.draneto

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalMaterial3Api::class)
class HideSheetAction(
    private val sheetState: SheetState,
    private val visibleState: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        // The flag is cleared only after this suspending call returns.
        sheetState.hide()
        visibleState.value = false
    }
}
