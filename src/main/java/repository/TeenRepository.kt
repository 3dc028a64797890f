package repository

import com.welderex.playlet.network.IService.TeenService
import javax.inject.Inject

/** The view models' way to `TeenService`; tasks reach it as `repository.api` or `repository.service`. */
class TeenRepository @Inject constructor(val api: TeenService) {
    val service: TeenService get() = api
}
