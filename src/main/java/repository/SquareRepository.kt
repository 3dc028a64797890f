package repository

import com.welderex.playlet.network.IService.SquareService
import javax.inject.Inject

/** The view models' way to `SquareService`; tasks reach it as `repository.api` or `repository.service`. */
class SquareRepository @Inject constructor(val api: SquareService) {
    val service: SquareService get() = api
}
