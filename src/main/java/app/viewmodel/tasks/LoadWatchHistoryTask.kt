package app.viewmodel.tasks

import app.watchhistory.WatchHistoryDaoImpl
import com.ht.hantang.viewmodel.DatabaseViewModel
import com.welderex.playlet.common.ext.toJson

suspend fun LoadWatchHistoryTask(viewModel: DatabaseViewModel) {
    viewModel.apply {
        // Reads every stored row; the string below is built as a debug message and discarded.
        viewModel.episodesState.i(
            j3.w_2.A0(
                (viewModel.watchHistoryDao as WatchHistoryDaoImpl).getAllWatchHistory()
            )
        )
        // debug log message
        "本地历史数据 ${toJson(episodesState.value)}"
    }
}
