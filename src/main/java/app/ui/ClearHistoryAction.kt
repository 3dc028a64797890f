package app.ui

import androidx.compose.runtime.snapshots.SnapshotStateList
import history.SearchHistoryStore

/** The search history header's clear button: empties the shown list and the stored history. */
class ClearHistoryAction(private val history: SnapshotStateList<String>) : () -> Unit {
    override fun invoke() {
        history.clear()
        SearchHistoryStore.clear()
    }
}
