/*
 * Requests a cash-out of the given amount through the view model's API.
 */
package app.viewmodel.tasks

import com.ht.hantang.viewmodel.CashOutViewModel
import com.welderex.playlet.common.ext.showToast
import com.welderex.playlet.network.NetworkResponse

suspend fun CashOutAction(
    viewModel: CashOutViewModel,
    amount: Int,
    onSuccess: () -> Unit
) {
    val response = viewModel.repository.api.cashOutOfAlipay(
        amount
    )
    // Any failure or null data skips both the toast and the callback.
    if ((response as? NetworkResponse.Success)?.data != null) {
        showToast("提现成功，请注意查收")
        onSuccess()
    }
}
