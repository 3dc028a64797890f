/*
 * When collectState holds a value, writes it as the collect flag onto the episode and onto a
 * time-stamped copy in episodeState, clears progressState, then changes matching list entries in
 * place.
 */
package app.zenbenex

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.StateFlow
import com.ht.hantang.viewmodel.PlayViewModel
import com.welderex.playlet.common.entity.BaseListBean
import com.welderex.playlet.common.entity.EpisodeBean

suspend fun EpisodeCollectSync(
    episode: EpisodeBean?,
    episodeState: MutableState<EpisodeBean?>,
    viewModel: PlayViewModel,
    listViewModel: PlayViewModel,
    collectState: StateFlow<Boolean?>,
) {
    if (collectState.value != null) {
        episode?.isCollect = collectState.value!!

        episodeState.value = episodeState.value?.copy(isCollect = collectState.value!!, updateTime = System.currentTimeMillis())

        viewModel.progressState.value = null

        // A list entry matches when its videoId equals the episode's and either its videoThirdId
        // or its episodeNo does too; it takes the collect flag and collectNumber.
        val newEpisode = episode!!
        // 同步到列表中相同的剧集
        listViewModel.episodeListState.value.body.filterNotNull().filter { it.videoId == newEpisode.videoId && (it.videoThirdId == newEpisode.videoThirdId || it.episodeNo == newEpisode.episodeNo) }.forEachIndexed { _, it ->
            it.isCollect = newEpisode.isCollect
            it.collectNumber = newEpisode.collectNumber
        }
    }
}
