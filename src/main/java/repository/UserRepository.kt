package repository

import com.welderex.playlet.common.entity.OneKeyLoginRequestBean
import com.welderex.playlet.network.IService.UserService
import javax.inject.Inject

/** The view models' way to `UserService`; tasks reach it as `repository.api` or `repository.service`. */
class UserRepository @Inject constructor(val api: UserService) {
    val service: UserService get() = api

    suspend fun oneKeyLogin(bean: OneKeyLoginRequestBean) = api.oneKeyLogin(bean)
}
