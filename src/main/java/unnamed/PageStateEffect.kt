/*
 * Suspends while collecting the view model's current result through snapshotFlow into a case-0
 * PageStateCollector; it only stops when the calling coroutine is cancelled.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import com.ht.hantang.viewmodel.SquareViewModel
import com.welderex.playlet.common.entity.PageBean

suspend fun PageStateEffect(viewModel: SquareViewModel, pageState: MutableState<PageBean>, hasMore: MutableState<Boolean>, ) {
    (snapshotFlow {
        viewModel.resultFlow.value
    }).collect(PageStateCollector(pageState, hasMore, 0))
}
