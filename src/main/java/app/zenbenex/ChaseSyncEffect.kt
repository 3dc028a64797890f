package app.zenbenex

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.welderex.playlet.common.entity.EpisodeBean

// Copies the latest chase status from the view model into the local state and the episode.
suspend fun ChaseSyncEffect(
    chaseState: MutableState<Boolean>,
    episode: EpisodeBean,
    chaseSource: State<Boolean?>
) {
    // A null value means the view model has reported nothing yet, so the chase status already on
    // the episode is kept.
    if (chaseSource.value != null) {
        chaseState.value = chaseSource.value!!
        episode.isChase = chaseSource.value!!
    }
}
