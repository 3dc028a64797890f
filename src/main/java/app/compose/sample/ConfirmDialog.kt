package app.compose.sample

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * Two-button tip dialog of the play feed: confirm and dismiss are the caller's; back or a tap outside
 * only closes it.
 */
@Composable
fun ConfirmDialog(showDialog: MutableState<Boolean>, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    if (!showDialog.value) return
    AlertDialog(
        onDismissRequest = { showDialog.value = false },
        confirmButton = { TextButton(onClick = onConfirm) { Text("确定") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("取消") } }
    )
}
