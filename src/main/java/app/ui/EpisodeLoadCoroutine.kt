/*
 * Restores the activity's episode number from any history record and records a play event for it.
 * It then records a play event for every episode in the body, pausing between batches.
 */
package app.ui

import androidx.compose.runtime.State
import com.ht.hantang.view.PlayDetailsActivity
import com.ht.hantang.viewmodel.PlayViewModel
import com.welderex.playlet.common.entity.BaseListBean
import com.welderex.playlet.common.entity.EpisodeBean
import kotlinx.coroutines.delay

suspend fun loadEpisodes(activity: PlayDetailsActivity, state: State<BaseListBean<EpisodeBean>?>) {
    if (state.value == null) {
        return
    }
    if (state.value?.videoHistoryRecord != null) {
        val historyRecord = state.value!!.videoHistoryRecord!!
        // Assigned before recordPlayEvent so the event uses the restored episode number.
        activity.episodeNo = historyRecord.episodeNo
        activity.playViewModel
            .recordPlayEvent(activity.videoId, activity.episodeNo)
    }

    if (state.value?.body.isNullOrEmpty()) return
    state.value?.body?.forEachIndexed { index, it ->
        PlayDetailsActivity.getPlayViewModel(activity)
            .recordPlayEvent(it.videoId, it.episodeNo)
        // Pauses 500 ms at indexes 0, 10, 20…, so the first pause follows the very first event.
        if (index % 10 == 0) delay(500L)
    }
}
