/*
 * Starts an episode from a list action: it records the play mode, then either reveals the current
 * player's bottom sheet or opens a new player screen and starts playback.
 */
package app.ui

import android.content.Context
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import com.ht.hantang.view.AIVideoDetailsActivity
import com.ht.hantang.view.InteractiveDramaActivity
import com.ht.hantang.view.PlayDetailsActivity
import com.welderex.playlet.common.entity.EpisodeBean
import app.common.ActivityTag
import app.history.AppContextProvider

// Inside a player screen the bottom sheet is shown; elsewhere the matching player is opened.
private suspend fun EpisodePlayAction(autoPlay: Boolean, playMode: MutableState<Int>, context: Context, sheetVisible: MutableState<Boolean>, bottomSheetState: ModalBottomSheetState, episode: EpisodeBean, ) {
    // Mode 0 means autoplay and 1 means otherwise; it is written first because both branches below
    // read playMode.value.
    playMode.value = if (autoPlay) { 0 } else { 1 }
    // Non-interactive episodes open play details at their episode number and interactive ones open
    // by node; startPlayback follows in either case.
    if (context is PlayDetailsActivity || context is InteractiveDramaActivity || context is AIVideoDetailsActivity) { sheetVisible.value = true ; bottomSheetState.show() } else { if (!episode.isInteractive) ActivityTag.openPlayDetails(context, episode.videoId, episode.videoThirdId, playFirst = true, mode = playMode.value, episode.episodeNo, ) else ActivityTag.openInteractiveDrama(context, episode.videoId, episode.interactiveNode, ) ; AppContextProvider.startPlayback(context, episode, playMode.value, true, ) }
}
