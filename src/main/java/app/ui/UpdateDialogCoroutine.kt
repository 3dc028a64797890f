/*
 * Sets the dialog flag to true only when update info is present, its id is nonzero and its version
 * is not blank. In every other case it leaves the flag as it is.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.welderex.playlet.common.entity.AppUpdateBean

class UpdateDialogCoroutine(private val showDialog: MutableState<Boolean>,private val updateInfo: State<AppUpdateBean?>) {
    suspend operator fun invoke() {
        if (updateInfo.value != null) {
            var value = updateInfo.value;
            if (value!!.id != 0) {
                var value2 = updateInfo.value;
                if (!value2!!.version.isBlank()) {
                    showDialog.value = true;
                }
            }
        }
    }
}
