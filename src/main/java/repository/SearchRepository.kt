package repository

import com.welderex.playlet.network.IService.SearchService
import javax.inject.Inject

/** The view models' way to `SearchService`; tasks reach it as `repository.api` or `repository.service`. */
class SearchRepository @Inject constructor(val api: SearchService) {
    val service: SearchService get() = api
}
