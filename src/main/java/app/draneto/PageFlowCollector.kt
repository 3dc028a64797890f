package app.draneto

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import app.ui.main.TheaterListGetter
import com.ht.hantang.viewmodel.TheaterViewModel
import com.welderex.playlet.common.entity.PageBean
import unnamed.PageStateCollector

/**
 * Turns a getter over the view model into a snapshot flow and hands each emitted value to a
 * collector holding pageBean and isAddingData. Because a snapshot flow never completes on its own,
 * this suspends until the calling coroutine is cancelled.
 */
suspend fun PageFlowCollector(
    viewModel: TheaterViewModel,
    pageBean: MutableState<PageBean>,
    isAddingData: MutableState<Boolean>
) {
    val listGetter = TheaterListGetter(viewModel, 4)
    val stateFlow = snapshotFlow(listGetter)
    val flow = stateFlow
    val stateCollector = PageStateCollector(pageBean, isAddingData, 3)
    flow.collect(stateCollector)
}
