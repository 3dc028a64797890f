package app.ui.main

import androidx.compose.runtime.MutableState
import ads.PlayerSetup
import app.compose.ComposeHelpers
import com.aliyun.player.AliPlayer
import com.ht.hantang.MyApplication
import com.ht.hantang.viewmodel.DatabaseViewModel
import com.ht.hantang.viewmodel.PlayViewModel
import com.welderex.playlet.common.base.BaseApplication
import com.welderex.playlet.common.entity.BaseListBean
import com.welderex.playlet.common.entity.EpisodeBean

/**
 * What a page of the feed does when it becomes the current one (the first half of the decompiled
 * `PlayerDisposableEffect`): the watch is recorded once per page — on the server when a user token is
 * stored, in the local history otherwise — and the player is pointed at the clarity in use (clamped
 * to the last stream), resuming the saved position when the list's history record is this episode.
 */
fun startEpisode(
    episode: EpisodeBean,
    hasStarted: MutableState<Boolean>,
    playViewModel: PlayViewModel,
    databaseViewModel: DatabaseViewModel,
    detail: BaseListBean<EpisodeBean>?,
    player: AliPlayer
) {
    if (!hasStarted.value) {
        val token = ComposeHelpers.getSharedPreferences(BaseApplication.Companion, "config_sp_name", 0)
            ?.getString("user_token", "")
        if (!token.isNullOrBlank()) {
            playViewModel.loadEpisodes(episode.videoId, episode.episodeNo, episode.interactiveNode, episode.category)
        } else {
            databaseViewModel.saveWatchHistory(episode)
        }
        hasStarted.value = true
    }
    val urls = episode.playUrlList
    val clarity = if (MyApplication.curGlobalClarity.intValue >= urls.size - 1) urls.lastIndex
    else MyApplication.curGlobalClarity.intValue
    var resumeAt = 0L
    val record = detail?.videoHistoryRecord
    if (record != null && episode.videoId == record.videoId && episode.episodeNo == record.episodeNo &&
        record.curViewDuration.isNotBlank()
    ) {
        resumeAt = record.curViewDuration.toLong()
        record.curViewDuration = ""
    }
    if (clarity >= 0) {
        PlayerSetup.setupPlayer(player, urls[clarity].playUrl, resumeAt, urls[clarity].toward, false)
    }
}
