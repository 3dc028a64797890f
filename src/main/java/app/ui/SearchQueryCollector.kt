/*
 * Links the search view model to page state. A snapshot flow built from the view model's query
 * block feeds a collector that writes into the given query and result states. collectQueries does
 * not return while the flow stays active, so it must run inside a coroutine scoped to the screen.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import com.welderex.playlet.common.entity.PageBean
import app.ui.main.SearchQueryFlow
import com.ht.hantang.viewmodel.SearchViewModel
import unnamed.PageStateCollector

class SearchQueryCollector(
    private val viewModel: SearchViewModel,
    private val queryState: MutableState<PageBean>,
    private val resultState: MutableState<Boolean>
) {
    /**
     * Suspends while the snapshot flow keeps emitting. Each emission is handed to
     * PageStateCollector.
     */
    suspend fun collectQueries() {
        snapshotFlow(SearchQueryFlow(viewModel))
            .collect(PageStateCollector(queryState, resultState, 8))
    }
}
