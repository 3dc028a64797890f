/*
 * Launched as a suspending block, it watches the pager through snapshotFlow, passes the result
 * through distinctUntilChanged, and collects each value with a PageChangeCollector. That collector
 * is given the overlay state, the view model and the visibility state, which it receives in that
 * order.
 */
package app.ui.main

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import app.compose.sample.CheckState
import app.flow.CollectableFlow
import app.playback.FlowConverters
import com.ht.hantang.viewmodel.PlayViewModel
import kotlinx.coroutines.CoroutineScope

class PagerSnapshotLambda(
    private val pagerState: PagerState,
    private val overlay: CheckState,
    private val viewModel: PlayViewModel,
    private val visibleState: MutableState<Any?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val pageFlow = snapshotFlow(FilterParams(pagerState, 4))
        val distinctFlow = FlowConverters.distinctUntilChanged(CollectableFlow(pageFlow, pagerState, 2))
        val collector = PageChangeCollector(0, overlay, viewModel, visibleState)
        distinctFlow.collect(collector)
    }
}
