/*
 * Checks the loading state, waits for the play list to reload, unchecks the state, and then jumps
 * the pager to page 0, so the indicator stays on for the whole suspended load.
 */
package app.ui.main

import androidx.compose.foundation.pager.PagerState
import app.compose.sample.CheckState
import com.ht.hantang.viewmodel.PlayViewModel
import kotlinx.coroutines.CoroutineScope

class ScrollToFirstPageLambda(
    private val loading: CheckState,
    private val viewModel: PlayViewModel,
    private val pagerState: PagerState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        loading.setChecked(true)
        PlayViewModel.loadPlayList(viewModel, 1)
        loading.setChecked(false)
        pagerState.scrollToPage(0)
    }
}
