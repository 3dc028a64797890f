/*
 * When likeState holds a value, writes it as the like flag onto the episode and onto a
 * time-stamped copy in episodeState, clears playState, then copies the flag and likeNumber onto
 * list entries with the same videoId and a matching videoThirdId or episodeNo.
 */
package app.zenbenex

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.StateFlow
import com.ht.hantang.viewmodel.PlayViewModel
import com.welderex.playlet.common.entity.BaseListBean
import com.welderex.playlet.common.entity.EpisodeBean

suspend fun EpisodeLikeSync(
    episode: EpisodeBean?,
    episodeState: MutableState<EpisodeBean?>,
    viewModel: PlayViewModel,
    listViewModel: PlayViewModel,
    likeState: StateFlow<Boolean?>,
) {
    if (likeState.value != null) {
        episode?.isLike = likeState.value!!

        // The also block runs before the assignment, so episodeState.value there is still the old
        // episode and supplies the earlier like count.
        episodeState.value = episodeState.value?.copy(isLike = likeState.value!!, updateTime = System.currentTimeMillis())?.also {
            // 保持原点赞数不变，只改变是否点赞状态
            it.likeNumber = episodeState.value?.likeNumber ?: ""
        }
        viewModel.playState.value = null

        val newEpisode = episode!!
        // 同步到列表中相同的剧集
        listViewModel.episodeListState.value.body.filterNotNull().filter { it.videoId == newEpisode.videoId && (it.videoThirdId == newEpisode.videoThirdId || it.episodeNo == newEpisode.episodeNo) }.forEachIndexed { _, it ->
            it.isLike = newEpisode.isLike
            it.likeNumber = newEpisode.likeNumber
        }
    }
}
