package app.zenbenex

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.welderex.playlet.common.entity.EpisodeBean

// Copies the latest like status from the view model into the local state and the episode.
suspend fun LikeSyncEffect(
    likeState: MutableState<Boolean>,
    episode: EpisodeBean,
    likeSource: State<Boolean?>
) {
    // A null value means the view model has reported nothing yet, so the like status already on
    // the episode is kept.
    if (likeSource.value != null) {
        likeState.value = likeSource.value!!
        episode.isLike = likeSource.value!!
    }
}
