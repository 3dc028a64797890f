/*
 * Asks the repository to unbind WeChat and runs the callback only when the response succeeds with
 * non-null data.
 */
package app.viewmodel.tasks

import com.ht.hantang.viewmodel.CashOutViewModel
import com.welderex.playlet.network.NetworkResponse

suspend fun CashOutViewModel.UnbindWechatTask(callback: () -> Unit) {
    val response  = repository.unbindWechat()
    if (response is NetworkResponse.Success && response.data != null) {
        callback()
    }
}
