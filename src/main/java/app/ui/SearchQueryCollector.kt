package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import app.playback.FlowConverters
import app.ui.main.SearchQueryFlow
import com.ht.hantang.viewmodel.SearchViewModel
import unnamed.PageStateCollector

class SearchQueryCollector(
    private val viewModel: SearchViewModel,
    private val queryState: MutableState<String>,
    private val resultState: MutableState<*>
) {
    /**
     * Suspends while the converted snapshot flow keeps emitting. Each emission is handed to
     * PageStateCollector.
     */
    suspend fun collectQueries() {
        FlowConverters.convert(snapshotFlow(SearchQueryFlow(viewModel)))
            .collect(PageStateCollector(queryState, resultState))
    }
}
