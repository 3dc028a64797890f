/*
 * Marks a watch-history record as synced: it reloads the record by id, sets isSync to true and
 * writes it back through the DAO.
 */
package app.viewmodel.tasks

import app.history.WatchHistory
import app.watchhistory.WatchHistoryDaoImpl
import com.ht.hantang.viewmodel.DatabaseViewModel

suspend fun MarkWatchHistoryWatchedTask(viewModel: DatabaseViewModel, history: WatchHistory){
    viewModel.apply {
        (watchHistoryDao as WatchHistoryDaoImpl).apply {
            // The record is fetched again by id instead of using the passed object, so its other
            // fields keep their stored values.
            getWatchHistoryById(history.id).apply {
                isSync = true
                (watchHistoryDao as WatchHistoryDaoImpl).updateWatchHistory(this)
            }
        }
    }
}
