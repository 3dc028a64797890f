/*
 * Turns a value read from MainViewModel through MainViewModelAction into a snapshotFlow that
 * re-emits when the snapshot state it reads changes. That flow passes through
 * FlowConverters.convert and is collected by a PagerFlowCollector bound to the activity and pager
 * state, so the call suspends while collection runs.
 */
package app.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import app.playback.FlowConverters
import app.ui.main.MainViewModelAction
import app.ui.main.PagerFlowCollector
import com.ht.hantang.view.MainActivity
import com.ht.hantang.viewmodel.MainViewModel

suspend fun pagerSync(
    model: MainViewModel,
    activity: MainActivity,
    pagerState: PagerState
) {
    FlowConverters.convert(snapshotFlow(MainViewModelAction(model, 4)))
        .collect(PagerFlowCollector(3, activity, pagerState))
}
