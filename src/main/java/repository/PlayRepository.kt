package repository

import com.welderex.playlet.network.IService.PlayService
import javax.inject.Inject

/** The view models' way to `PlayService`; tasks reach it as `repository.api` or `repository.service`. */
class PlayRepository @Inject constructor(val api: PlayService) {
    val service: PlayService get() = api
}
