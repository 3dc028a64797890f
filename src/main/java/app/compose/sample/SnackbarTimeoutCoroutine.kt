/*
 * Shows the indefinite snackbar for at most `timeoutMillis` and clears the loading flag when it is
 * cut off.
 */
package app.compose.sample

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

suspend fun SnackbarTimeoutCoroutine(
    timeoutMillis: Long,
    loadingState: MutableState<Boolean>,
    hostState: SnackbarHostState,
) {
    try {
        withTimeout(timeoutMillis) {
            SnackbarShowCoroutine(
                hostState = hostState
            )
        }
    } catch (e: CancellationException) {
        // Reached only on timeout or cancellation; a normal dismissal leaves the loading flag
        // unchanged.
        loadingState.value = false
        // A timeout is swallowed so the call returns normally, but other cancellations are
        // rethrown to keep propagating.
        if (e !is TimeoutCancellationException) throw e
    }
}
