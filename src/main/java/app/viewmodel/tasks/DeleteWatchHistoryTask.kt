/*
 * Deletes one watch-history row, matched by video id, third-party episode id and episode number,
 * through the view model's DAO; the DAO must be a WatchHistoryDaoImpl or the cast throws.
 */
package app.viewmodel.tasks

import app.watchhistory.WatchHistoryDaoImpl
import com.ht.hantang.viewmodel.DatabaseViewModel

suspend fun DeleteWatchHistoryTask(viewModel: DatabaseViewModel ,videoId:Int, videoThirdId: String, episodeNo: Int){
    (viewModel.watchHistoryDao as WatchHistoryDaoImpl).deleteWatchHistory(
        videoId,
        videoThirdId,
        episodeNo
    )
}
