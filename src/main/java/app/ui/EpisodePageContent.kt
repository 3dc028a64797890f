package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.main.PlayerInit
import com.ht.hantang.R
import com.ht.hantang.view.PlayDetailsActivity
import com.welderex.playlet.common.entity.BaseListBean
import com.welderex.playlet.common.entity.EpisodeBean

/**
 * One page of the drama page's pager: the episode at [index] in the feed's player page (with the
 * episode bar), or, for a locked episode, its lock — the VIP/ad offer opens when that page is the
 * current one. A tap on the page (the player's own controls timer) keeps the controls shown; the
 * pager's [recomposeTick] does the same for the whole page.
 */
@Composable
internal fun EpisodePageContent(
    activity: PlayDetailsActivity,
    showAdDialog: MutableState<Boolean>,
    pagerState: PagerState,
    episodes: BaseListBean<EpisodeBean>?,
    recomposeTick: MutableIntState,
    pauseOverlayVisible: State<Boolean>,
    index: Int
) {
    val episode = episodes?.body?.getOrNull(index) ?: return
    if (episode.isLock) {
        LaunchedEffect(pagerState.currentPage) {
            if (pagerState.currentPage == index) showAdDialog.value = true
        }
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Image(painterResource(R.drawable.biaoshilock1), contentDescription = "locked", modifier = Modifier.size(50.dp, 58.dp))
        }
        return
    }
    PlayerInit(
        onDismiss = { recomposeTick.intValue = 0 },
        index = index,
        player = null,
        showEpisodeBar = true,
        isActive = activity.controlsVisible,
        isPaused = activity.isPaused,
        hideControls = remember { mutableStateOf(false) },
        isShowSheetDialog = activity.showSheetDialog,
        pagerState = pagerState,
        episode = episode,
        baseBean = episodes,
        playViewModel = activity.playViewModel
    )
}

/** Hides the page's controls again three seconds after a tap raised [tick]. */
suspend fun PlayDetailsTickUpdater(tick: MutableIntState) {
    if (tick.intValue > 0) {
        kotlinx.coroutines.delay(3000)
        tick.intValue = 0
    }
}
