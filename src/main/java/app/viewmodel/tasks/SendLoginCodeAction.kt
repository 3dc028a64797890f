/*
 * Requests a login code for the phone number, stores a copy of successful data in historyState and
 * toasts the server message of an OtherError response.
 */
package app.viewmodel.tasks

import com.ht.hantang.viewmodel.UserViewModel
import com.welderex.playlet.common.entity.GetCodeRequestBen
import com.welderex.playlet.common.ext.showToast
import com.welderex.playlet.network.NetworkResponse

suspend fun SendLoginCodeAction(viewModel: UserViewModel, phoneNumber: String) {
    val response = viewModel.repository.api.getLoginCode(GetCodeRequestBen(phoneNumber))
    if (response is NetworkResponse.Success && response.data != null){
        viewModel.historyState.value = (response.data).copy()
    }
    val otherErrorBean = (response as? NetworkResponse.OtherError)?.responseBean
    // Only a non-blank message is shown, and other failure types pass silently.
    if (otherErrorBean != null && otherErrorBean.message
            .isNullOrBlank()
            .not()
    ) {
        showToast("${otherErrorBean.message}")
    }
}
