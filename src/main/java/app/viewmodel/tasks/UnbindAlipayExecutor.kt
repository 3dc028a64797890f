/*
 * Asks the API to unbind the Alipay account and runs the callback only when the response is a
 * success with non-null data.
 */
package app.viewmodel.tasks

import com.ht.hantang.viewmodel.CashOutViewModel
import com.welderex.playlet.network.NetworkResponse

suspend fun unbindAlipayExecutor(viewModel: CashOutViewModel, callback: () -> Unit) {
    val response = viewModel.repository.api.unbindAlipay()
    if (response is NetworkResponse.Success && response.data != null) {
        callback()
    }
}
