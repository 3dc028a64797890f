package repository

import com.welderex.playlet.network.IService.ApiService
import javax.inject.Inject

/** The view models' way to `ApiService`; tasks reach it as `repository.api` or `repository.service`. */
class MainRepository @Inject constructor(val api: ApiService) {
    val service: ApiService get() = api
}
