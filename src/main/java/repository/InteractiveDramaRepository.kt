package repository

import com.welderex.playlet.network.IService.InteractiveDramaService
import javax.inject.Inject

/** The view models' way to `InteractiveDramaService`; tasks reach it as `repository.api` or `repository.service`. */
class InteractiveDramaRepository @Inject constructor(val api: InteractiveDramaService) {
    val service: InteractiveDramaService get() = api

    suspend fun getEpisodeDetails(videoId: Int, episodeNum: Int, type: String) =
        api.getEpisodeDetails(videoId, episodeNum, type)
}
