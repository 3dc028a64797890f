package app.ui.action

import app.history.WatchHistory
import app.viewmodel.tasks.MarkWatchHistoryWatchedTask

/**
 * A one-argument callback whose behaviour is chosen by kind; target is cast per kind.
 * Kind 0 (target a WatchHistorySyncHolder, value the local watch history): the sync after login.
 */
class ActionCallback(val target: Any?, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val holder = target as WatchHistorySyncHolder
                // Each row kept while logged out and not sent yet is saved to the server's history
                // (/app/video/history/save); once the server took it, the row is marked synced.
                (value as List<*>).filterIsInstance<WatchHistory>().filter { !it.isSync }.forEach { history ->
                    holder.playViewModel.loadEpisodes(
                        history.videoId, history.episodeCurNo, history.interactiveNode, history.categoryId
                    ) {
                        holder.databaseViewModel.run { launch({ MarkWatchHistoryWatchedTask(this@run, history) }) }
                    }
                }
            }
        }
    }
}
