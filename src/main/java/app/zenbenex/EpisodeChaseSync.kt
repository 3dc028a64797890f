/*
 * When chaseState holds a value, writes it as the chase flag onto the episode and onto a
 * time-stamped copy stored in episodeState, then passes the episode to
 * viewModel.updateChaseStatus.
 */
package app.zenbenex

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.StateFlow
import com.ht.hantang.viewmodel.PlayViewModel
import com.welderex.playlet.common.entity.EpisodeBean

// 同步追剧状态
    suspend fun EpisodeChaseSync(
        episode: EpisodeBean?,
        episodeState: MutableState<EpisodeBean?>,
        viewModel: PlayViewModel,
        chaseState: StateFlow<Boolean?>,
    ) {
        if (chaseState.value != null) {
            episode?.isChase = chaseState.value!!

            episodeState.value = episodeState.value?.copy(isChase = chaseState.value!!, updateTime = System.currentTimeMillis())

            viewModel.updateChaseStatus(episode!!)

        }
    }
