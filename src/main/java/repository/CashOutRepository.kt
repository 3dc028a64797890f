package repository

import com.welderex.playlet.common.entity.LoginStateBean
import com.welderex.playlet.network.IService.CashOutService
import javax.inject.Inject

/** The view models' way to `CashOutService`; tasks reach it as `repository.api` or `repository.service`. */
class CashOutRepository @Inject constructor(val api: CashOutService) {
    val service: CashOutService get() = api

    suspend fun wechatLogin(bean: LoginStateBean) = api.wechatLogin(bean)

    suspend fun unbindWechat() = api.unbindWechat()
}
