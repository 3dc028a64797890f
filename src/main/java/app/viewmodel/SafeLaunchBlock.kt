/*
 * Runs a suspend block in the receiver scope and records the outcome on the view model's state.
 * After the block returns, the state becomes Success. If it throws, the exception is logged,
 * onError is called and the state becomes Error with the exception message. onFinally runs in
 * every case.
 */
package app.viewmodel

import app.log.AppLogger
import com.welderex.playlet.common.base.BaseViewModel
import com.welderex.playlet.common.ext.State
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.SafeLaunchBlock(
    block: (suspend CoroutineScope.() -> Unit),
    viewModel: BaseViewModel,
    onError: (suspend CoroutineScope.(Exception) -> Unit),
    onFinally: (suspend CoroutineScope.() -> Unit)
) {
    try {
        block.invoke(this)
        viewModel.state.value = State.Success
    } catch (e: Exception) {
        e.printStackTrace()
        AppLogger.log("BaseViewModel = ${e.message}")
        onError(e)
        viewModel.state.value = State.Error(e.message)
    } finally {
        onFinally.invoke(this)
    }
}
