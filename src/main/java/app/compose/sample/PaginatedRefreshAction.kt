package app.compose.sample

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Launches the refresh coroutine of one list variant: 0 = column, 1 = column with caller state, other = grid.
class PaginatedRefreshAction(
    private val scope: CoroutineScope,
    private val listState: CheckState,
    private val onRefresh: () -> Unit,
    private val mode: Int,
) : () -> Unit {

    /**
     * Each call launches a new coroutine; a refresh already running is neither cancelled nor
     * skipped.
     */
    override fun invoke() {
        when (mode) {
            0 -> scope.launch { LoadingRunner(listState, onRefresh) }
            1 -> scope.launch { LoadingRunner(listState, onRefresh) }
            else -> scope.launch { LoadingRunner(listState, onRefresh) }
        }
    }
}
