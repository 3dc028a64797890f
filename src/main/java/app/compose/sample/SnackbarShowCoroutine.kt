/*
 * Shows a fixed-message snackbar with no action and indefinite duration, suspending until it is
 * dismissed, then returns its SnackbarResult.
 */
package app.compose.sample

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState

suspend fun SnackbarShowCoroutine(hostState: SnackbarHostState) =
    hostState.showSnackbar(
        message = "显示",
        actionLabel = null,
        duration = SnackbarDuration.Indefinite,
    )
