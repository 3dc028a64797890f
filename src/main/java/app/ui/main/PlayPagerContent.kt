/*
 * Renders one page of the vertical play pager from the caller's pager state, playback flags and
 * episode list. For each index it builds a refresh action that runs launchPageRefresh, gets a view
 * model tied to that episode, and passes both to PlayerInit.
 */
package app.ui.main

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import app.compose.sample.CheckState
import com.ht.hantang.viewmodel.PlayViewModel
import com.welderex.playlet.common.entity.BaseListBean
import com.welderex.playlet.common.entity.EpisodeBean
import kotlinx.coroutines.CoroutineScope

/**
 * Content of one page of the vertical play pager; each episode gets its own keyed view model.
 */
class PlayPagerContent(
    private val scope: CoroutineScope,
    private val viewModel: PlayViewModel,
    private val pagerState: PagerState,
    private val canSwitchPage: Boolean,
    private val isFullScreen: MutableState<Boolean>,
    private val isPlaying: MutableState<Boolean>,
    private val isSilence: MutableState<Boolean>,
    private val listState: CheckState,
    private val logo: State<BaseListBean<EpisodeBean>>
) {
    /**
     * Reads logo.value.body at index, so index must be inside that list or this throws.
     */
    @Composable
    operator fun invoke(pagerScope: PagerScope, index: Int) {
        // The same action is kept across recompositions until scope, viewModel or pagerState
        // changes.
        val reloadAction = remember(scope, viewModel, pagerState) {
            PlayRefreshAction(scope, listState, viewModel, pagerState)
        }
        val isPlayerInit = remember { mutableStateOf(false) }
        // An episode with videoId 12 and episodeNo 3 gives brush_12_3, so coming back to that
        // episode finds the same view model.
        val stableKey = "brush_${logo.value.body[index].videoId}_${logo.value.body[index].episodeNo}"
        val pageDetailViewModel: PlayViewModel = viewModel(key = stableKey)
        // The balance is fixed at 0, and the withdraw amount and ad are passed as null.
        PlayerInit(
            reloadAction = reloadAction,
            index = index,
            txAllBalance = 0,
            txWithdrawDollar = null,
            canSwitchPage = canSwitchPage,
            isFullScreen = isFullScreen,
            isPlaying = isPlaying,
            isSilence = isSilence,
            isPlayerInit = isPlayerInit,
            pagerState = pagerState,
            item = logo.value.body[index],
            immersiveAD = null,
            viewModel = pageDetailViewModel
        )
    }
}
