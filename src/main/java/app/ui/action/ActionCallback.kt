package app.ui.action

import androidx.compose.foundation.lazy.LazyListScope
import app.history.WatchHistory
import app.ui.OrderItemSpacerContent
import app.viewmodel.tasks.MarkWatchHistoryWatchedTask

/**
 * A one-argument callback whose behaviour is chosen by kind; target is cast per kind.
 * Kind 0 (target a WatchHistorySyncHolder, value the local watch history): the sync after login.
 * Kind 2 (target the pay sheet's onSelect): hands the chosen pay type on to it.
 * Kind 7 (target the order items, value a LazyListScope): one order row per item (my orders).
 */
class ActionCallback(val target: Any?, val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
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
            2 -> (target as (Any?) -> Unit)(value)
            7 -> (value as LazyListScope).items((target as List<String>).size) { index -> OrderItemSpacerContent(target)(this, index) }
        }
    }
}
