package app.viewmodel.tasks

import app.history.WatchHistory
import app.watchhistory.WatchHistoryDaoImpl
import com.ht.hantang.viewmodel.DatabaseViewModel
import com.welderex.playlet.common.entity.EpisodeBean

/**
 * Missing text fields are stored as empty strings and a missing activity id as 0; a blank
 * videoThirdId also becomes empty. New rows start with isSync false.
 */
suspend fun InsertWatchHistoryTask(episode: EpisodeBean?, viewModel: DatabaseViewModel){
    // A null episode writes nothing.
    episode?.let {
        (viewModel.watchHistoryDao as WatchHistoryDaoImpl).insertWatchHistory(
            WatchHistory(
                id = 0,
                videoId = episode.videoId,
                videoName = episode.videoName,
                imageVUrl = episode.vCoverUrl ?: "",
                imageHUrl = episode.hCoverUrl ?: "",
                categoryId = episode.category ?: "",
                categoryName = episode.categoryName ?: "",
                tags = episode.tags ?: "",
                episodeNo = episode.episodeNo,
                episodeTotal = episode.episodeTotal,
                interactiveNode = episode.interactiveNode,
                isInteractive = episode.isInteractive,
                activityId = episode.activityInfo?.activityMediaId ?: 0,
                videoThirdId = episode.videoThirdId?.takeUnless { it.isBlank() } ?: "",
                createdAt = System.currentTimeMillis(),
                updatedAt = System.currentTimeMillis(),
                isSync = false
            )
        )
    }
}
