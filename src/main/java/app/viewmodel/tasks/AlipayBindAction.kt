/*
 * Posts the given ids to the cash-out API and, on a successful response carrying data, shows a
 * toast and runs onSuccess.
 */
package app.viewmodel.tasks

import com.ht.hantang.viewmodel.CashOutViewModel
import com.welderex.playlet.common.entity.LoginStateBean
import com.welderex.playlet.common.ext.showToast
import com.welderex.playlet.network.NetworkResponse

suspend fun AlipayBindAction(
    viewModel: CashOutViewModel,
    enterpriseId: String,
    unionId: String,
    openId: String,
    onSuccess: () -> Unit
) {
    // unionId becomes user_id, openId becomes third_id and enterpriseId becomes package_name.
    val response =
        viewModel.repository.api.alipayLogin(
            LoginStateBean(
                user_id = unionId,
                third_id = openId,
                package_name = enterpriseId
            )
        )
    // Errors and null data fall through silently, with no toast or callback.
    if ((response as? NetworkResponse.Success)?.data != null) {
        showToast("支付宝绑定成功")
        onSuccess()
    }
}
