package app.ui.main

import com.ht.hantang.viewmodel.PlayViewModel

/**
 * In mode 0, loads the next page when a true value arrives while the list is idle and has more to load.
 */
class PlayFlowCollector(
    private val mode: Int,
    private val loadedState: Any,
    private val playViewModel: Any,
    private val pageState: Any
) : kotlinx.coroutines.flow.FlowCollector<Boolean> {
    
    override suspend fun emit(value: Boolean) {
        // Other modes ignore every value.
        if (mode == 0) {
            if (!value) return
            val st = loadedState as app.compose.sample.CheckState
            // visible marks a load in progress; a disabled list has nothing more to load.
            if (st.visible || !st.enabled) return
            // Set before fetching so values arriving meanwhile are skipped.
            st.visible = true
            val vm = playViewModel as PlayViewModel
            val page = (pageState as androidx.compose.runtime.MutableState<com.welderex.playlet.common.entity.PageBean?>).value
            // Requests the page after the current one, so pageNum 2 loads page 3.
            vm.loadMore(page!!)
            st.visible = false
        }
    }
}
