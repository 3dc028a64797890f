package repository

import com.welderex.playlet.network.IService.WelfareService
import javax.inject.Inject

/** The view models' way to `WelfareService`; tasks reach it as `repository.api` or `repository.service`. */
class WelfareRepository @Inject constructor(val api: WelfareService) {
    val service: WelfareService get() = api

    suspend fun advertisement() = api.advertisement()
}
