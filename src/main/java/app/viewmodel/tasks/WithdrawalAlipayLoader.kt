/*
 * Loads the Alipay withdrawal data into the view model's amountState.
 */
package app.viewmodel.tasks

import com.ht.hantang.viewmodel.CashOutViewModel
import com.welderex.playlet.network.NetworkResponse

suspend fun withdrawalAlipayLoader(viewModel: CashOutViewModel) {
    val response = viewModel.repository.api.getWithdrawalAlipay()
    if (response is NetworkResponse.Success) {
        // Errors and null data leave the previous amountState in place.
        response.data?.let { nonNull -> viewModel.amountState.value = nonNull }
    }
}
