/*
 * Sends a WeChat login with the authorization code, nickname and avatar. It shows a success toast
 * only when the response succeeds with non-null data, and says nothing on failure.
 */
package app.viewmodel.tasks

import com.ht.hantang.viewmodel.CashOutViewModel
import com.welderex.playlet.common.entity.LoginStateBean
import com.welderex.playlet.common.ext.showToast
import com.welderex.playlet.network.NetworkResponse

suspend fun CashOutViewModel.WechatLoginTask(nickname:String, avatar:String,code: String) {
    val response  = repository.wechatLogin(
        LoginStateBean(
            wxCode = code,
            nickname = nickname,
            avatar = avatar
            )
    )
    if (response is NetworkResponse.Success && response.data != null) {
        showToast("微信成功")
    }
}
