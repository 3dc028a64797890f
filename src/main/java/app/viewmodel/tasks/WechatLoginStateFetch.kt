/*
 * Fetches the WeChat login state through the view model's repository and passes the returned bean
 * to the callback.
 */
package app.viewmodel.tasks

import com.ht.hantang.viewmodel.CashOutViewModel
import com.welderex.playlet.common.entity.LoginStateBean
import com.welderex.playlet.network.NetworkResponse

suspend fun wechatLoginStateFetch(
    viewModel: CashOutViewModel,
    callback: (LoginStateBean) -> Unit
) {
    val response = viewModel.repository.api.getWechatLoginState()
    if (response is NetworkResponse.Success) {
        // Errors and null data skip the callback, so the caller gets no signal.
        response.data?.let(callback)
    }
}
