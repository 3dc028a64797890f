/*
 * Builds a watch-history record from a played episode and inserts it through the view model's DAO.
 * Nullable text fields on the episode are turned into empty strings, so the stored record holds no
 * nulls for them.
 */
package app.viewmodel.tasks

import app.history.watchHistoryOf
import app.watchhistory.WatchHistoryDaoImpl
import com.ht.hantang.viewmodel.DatabaseViewModel
import com.welderex.playlet.common.entity.EpisodeBean

suspend fun InsertWatchHistoryTask(episode: EpisodeBean?, viewModel: DatabaseViewModel){
    // A null episode skips the insert entirely. The insert and update times each read the clock
    // separately, so they can differ by a millisecond. The episode id falls back to an empty
    // string when videoThirdId is null or blank. isSync starts false, and the activity id falls
    // back to 0 when there is no activity info.
    episode?.let {
        (viewModel.watchHistoryDao as WatchHistoryDaoImpl).insertWatchHistory(
            watchHistoryOf(
                id = 0,
                videoId = episode.videoId,
                videoName = episode.videoName,
                imageVUrl = episode.vCoverUrl ?: "",
                imageHUrl = episode.hCoverUrl ?: "",
                categoryId = episode.category ?: "",
                categoryName = episode.categoryName ?: "",
                tags = episode.tags ?: "",
                episodeCurNo = episode.episodeNo,
                episodeTotal = episode.episodeTotal,
                interactiveNode = episode.interactiveNode,
                isInteractive = episode.isInteractive,
                isAiActivityId = episode.activityInfo?.activityMediaId ?: 0,
                episodeId = episode.videoThirdId?.takeUnless { it.isBlank() } ?: "",
                insertTime = System.currentTimeMillis(),
                updateTime = System.currentTimeMillis(),
                isSync = false
            )
        )
    }
}
