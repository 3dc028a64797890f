package app.ui.main

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import app.playback.FlowConverters
import com.ht.hantang.viewmodel.PlayViewModel
import com.welderex.playlet.common.entity.PageBean

/**
 * Coroutine body that follows a value of the view model and mirrors it into the given states.
 */
class PlaySyncCoroutine(
    private val viewModel: PlayViewModel,
    private val loadedState: MutableState<Boolean>,
    private val pageState: MutableState<PageBean?>
) {
    suspend operator fun invoke() {
        // snapshotFlow emits only when sectionPage's value changes, not on every read.
        val source = FlowConverters.convert(
            snapshotFlow { viewModel.sectionPage.value }
        )
        // Null pages are dropped, so the last page and the loaded flag stay as they were. This
        // suspends until the caller's coroutine is cancelled.
        source.collect { page ->
            if (page != null) {
                pageState.value = page
                loadedState.value = true
            }
        }
    }
}
