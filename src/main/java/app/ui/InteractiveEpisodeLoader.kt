/*
 * Loads the episode held in episodeState into the interactive drama activity. It marks the episode
 * interactive, makes it the only list item and the current episode, records history, and sets up
 * the player at the saved position. A null state skips everything and leaves isLoading unchanged,
 * and an empty playUrlList throws from first().
 */
package app.ui

import android.text.TextUtils
import androidx.compose.runtime.State
import com.ht.hantang.view.InteractiveDramaActivity
import com.welderex.playlet.common.entity.EpisodeBean
import ads.PlayerSetup

class InteractiveEpisodeLoader(
    private val episodeState: State<EpisodeBean?>,
    private val activity: InteractiveDramaActivity
) {

    suspend fun load() {
        episodeState.value?.let { episode ->
            episode.isInteractive = true
            activity.emptyListBean.isChase = episode.isChase
            val episodeList = listOf(episode)
            activity.emptyListBean.body = episodeList
            activity.currentEpisode = episode
            // A blank interactive node is filled from the activity's own value, and a non-blank
            // one is kept.
            if (activity.currentEpisode!!.interactiveNode.isBlank()) {
                activity.currentEpisode!!.interactiveNode = activity.interactiveNode
            }
            activity.addHistory(activity.currentEpisode!!)
            if (TextUtils.equals(episode.playUrlList.first().toward, "h")) {
                activity.isBuffering.value = true
            }
            // The URL and toward come from the last entry, while the buffering check above reads
            // the first entry.
            PlayerSetup.setupPlayer(
                activity.player,
                episode.playUrlList.last().playUrl,
                activity.playbackPosition.longValue,
                episode.playUrlList.last().toward,
                true
            )
            activity.isLoading.value = false
        }
    }
}
