package repository

import com.welderex.playlet.network.IService.TheaterService
import javax.inject.Inject

/** The view models' way to `TheaterService`; tasks reach it as `repository.api` or `repository.service`. */
class TheaterRepository @Inject constructor(val api: TheaterService) {
    val service: TheaterService get() = api
}
