package repository

import com.welderex.playlet.network.IService.AdConfigService
import javax.inject.Inject

/** The view models' way to `AdConfigService`; tasks reach it as `repository.api` or `repository.service`. */
class AdConfigRepository @Inject constructor(val api: AdConfigService) {
    val service: AdConfigService get() = api
}
