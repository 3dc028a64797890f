/*
 * Reads every stored watch-history record through the DAO and publishes them as a list in the view
 * model's episodes state.
 */
package app.viewmodel.tasks

import app.watchhistory.WatchHistoryDaoImpl
import com.ht.hantang.viewmodel.DatabaseViewModel
import com.welderex.playlet.common.ext.toJson

suspend fun LoadWatchHistoryTask(viewModel: DatabaseViewModel) {
    viewModel.apply {
        // The whole state value is replaced on each load, so observers always receive the complete
        // history rather than changes.
        viewModel.episodesState.value = (
            (
                (viewModel.watchHistoryDao as WatchHistoryDaoImpl).getAllWatchHistory()
            ).toList()
        )
        // debug log message
        "本地历史数据 ${episodesState.value.toJson()}"
    }
}
