package app.ui.main

import androidx.compose.foundation.pager.PagerState
import app.compose.sample.CheckState
import com.ht.hantang.viewmodel.PlayViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Refresh callback handed to each page of the play list; the returned job is ignored.
 */
class PlayRefreshAction(
    private val scope: CoroutineScope,
    private val listState: CheckState,
    private val viewModel: PlayViewModel,
    private val pagerState: PagerState
) : () -> Unit {
    /**
     * Each call starts a new refresh in the given scope and returns at once.
     */
    override fun invoke() {
        launchPageRefresh(
            scope = scope,
            listState = listState,
            viewModel = viewModel,
            pagerState = pagerState
        )
    }
}
