package app.draneto

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import com.ht.hantang.viewmodel.SquareViewModel
import app.playback.FlowConverters

class SnapshotCollector(
    private val viewModel: SquareViewModel,
    private val expanded: MutableState<Boolean>,
    private val visible: MutableState<Boolean>,
) {
    internal suspend operator fun invoke() {
        // snapshotFlow never completes, so this collects until the coroutine is cancelled and
        // updates expanded and visible.
        FlowConverters.convert(snapshotFlow(SquareStateReader(viewModel, 2))).collect(
            PageStateCollector(
                expanded,
                visible,
                5
            )
        )
    }
}
