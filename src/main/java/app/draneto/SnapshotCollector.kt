/*
 * Watches the view model's result value through snapshotFlow and hands each changed value to a
 * PageStateCollector built with the page and visibility states. snapshotFlow skips repeated values
 * and never completes, so invoke stays suspended until its coroutine is cancelled.
 */
package app.draneto

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import com.ht.hantang.viewmodel.SquareViewModel
import com.welderex.playlet.common.entity.PageBean
import unnamed.PageStateCollector

class SnapshotCollector(
    private val viewModel: SquareViewModel,
    private val expanded: MutableState<PageBean>,
    private val visible: MutableState<Boolean>,
) {
    internal suspend operator fun invoke() {
        snapshotFlow { viewModel.resultFlow.value }.collect(
            PageStateCollector(
                expanded,
                visible,
                5
            )
        )
    }
}
