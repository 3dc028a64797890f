package app.welvomex.ui

import androidx.compose.runtime.snapshotFlow
import app.ui.ResultFlowCollector
import com.ht.hantang.view.welvomex.WelvoMexDetailsActivity
import kotlinx.coroutines.CoroutineScope

class WelvoMexSnapshotCollector(private val activity: WelvoMexDetailsActivity) {
    suspend operator fun CoroutineScope.invoke() {
        // snapshotFlow emits the current list result, then only changed ones; collect never
        // returns until the scope is cancelled.
        snapshotFlow { activity.viewModel.resultFlow.value }
            .collect(ResultFlowCollector(activity, 3))
    }
}
