/*
 * Prepares playback on the video details activity by first making the first loaded episode the
 * current one. If the activity's target episode has play URLs, it either saves that episode to
 * local history when there is no user token, or asks the view model to load episodes when a token
 * is present. In both cases it then starts the player on the last play URL from position 0.
 * Nothing happens when the episode list is empty, even if a target episode exists.
 */
package app.ui

import com.ht.hantang.AppConstants.sentinelMax
import com.welderex.playlet.common.entity.EpisodeBean
import com.ht.hantang.view.AIVideoDetailsActivity
import com.welderex.playlet.common.base.BaseApplication
import com.welderex.playlet.common.entity.ActivityInfo
import ads.PlayerSetup
import app.compose.ComposeHelpers

class EpisodePlayLoader(private val activity: AIVideoDetailsActivity) {
    suspend operator fun invoke() {
        if (activity.playViewModel.episodeList.isNotEmpty()) {
            activity.currentEpisode.value = activity.playViewModel.episodeList.first() as EpisodeBean
            val targetEpisode = activity.episode
            if (targetEpisode != null && targetEpisode.playUrlList.isNotEmpty()) {
                // A null preferences object, a missing token and a blank token all count as logged
                // out.
                if (ComposeHelpers.getSharedPreferences(
                        BaseApplication.Companion,
                        "config_sp_name",
                        0
                    )?.getString("user_token", "").isNullOrBlank()
                ) {
                    targetEpisode.activityInfo = ActivityInfo(activityMediaId = sentinelMax)
                    activity.databaseViewModelLazy.value.saveHistory(targetEpisode)
                } else {
                    activity.playViewModel.loadEpisodes(
                        targetEpisode.videoId,
                        targetEpisode.episodeNo, targetEpisode.interactiveNode,
                        targetEpisode.category.toString()
                    )
                }
                PlayerSetup.setupPlayer(
                    activity.player,
                    targetEpisode.playUrlList.last().playUrl,
                    0L,
                    targetEpisode.playUrlList.last().toward,
                    true
                )
            }
        }

    }

}
