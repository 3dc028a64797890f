/*
 * Renders the vertical episode pager for the play-details screen, but only once the view model's
 * current episode data has a non-empty body. The episode flow is collected with lifecycle
 * awareness. One effect starts a loader for the whole composition, and another reloads whenever
 * the episodes value changes. A shared tick counter drives a pause-overlay flag that turns the
 * activity's controls on, and each page change runs an ad-slot check. The VIP/ad dialog's dismiss
 * handler is given both dialog states, so it links that dialog to the unlock sheet.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ht.hantang.view.PlayDetailsActivity
import app.ui.main.UnlockDialog
import app.ui.main.PlayDetailsDialogDismiss
import app.ui.main.PlayDetailsWatchAdaptHandler
import app.compose.sample.VipAdDialog

@Composable
internal fun PlayDetailsContent(activity: PlayDetailsActivity) {
    val viewModel = PlayDetailsActivity.getPlayViewModel(activity)
    val episodesState = viewModel.currentFlow.collectAsStateWithLifecycle()
    val episodes by episodesState
    // Keyed on Unit, so the loader starts once per entry into composition, runs in this effect's
    // coroutine scope and is cancelled with it.
    LaunchedEffect(Unit) {
        PlayDetailsLoader(activity).invoke(this)
    }
    // Re-runs for every new episodes value, and passes the State object itself rather than the
    // value read here.
    LaunchedEffect(episodes) {
        loadEpisodes(activity, episodesState)
    }
    // Nothing below renders until the body exists and has at least one item; a null episodes or
    // null body counts as not eligible.
    val isEntranceEligible by remember {
        derivedStateOf {
            episodes?.body?.isNotEmpty() ?: false
        }
    }
    if (isEntranceEligible) {
        val pageCount = remember(episodes) {
            episodes?.body?.size ?: 0
        }
        // 0 when the episode is not in the list
        val startIndex = episodes?.body?.indexOfFirst { it.episodeNo == activity.episodeNo }?.coerceAtLeast(0) ?: activity.episodeNo
        // Example: body episode numbers 3, 4, 5 with activity.episodeNo 5 give page 2, while
        // episodeNo 7 gives -1, which is coerced to page 0. pageCount is recomputed only when
        // episodes changes.
        val pagerState = rememberPagerState(
            initialPage = startIndex,
            pageCount = { pageCount }
        )
        // 弹窗显示状态
        val showAdDialog = remember { mutableStateOf(false) }
        val showPaySheet = remember { mutableStateOf(false) }
        val context = LocalContext.current
        val containerColor = remember { Color.Black }
        val recomposeTick = remember { mutableIntStateOf(0) }
        // Restarts whenever the tick value changes, so PlayDetailsTickUpdater runs again after
        // each change.
        LaunchedEffect(recomposeTick.intValue) {
            PlayDetailsTickUpdater(recomposeTick)
        }
        // Keyed on the tick, so the derived state object is rebuilt on each tick change; it reads
        // true for any tick above zero.
        val pauseOverlayVisible = remember(recomposeTick.intValue) {
            derivedStateOf {
                recomposeTick.intValue > 0
            }
        }
        // Sets the controls visible once when the tick first rises above zero, not on every
        // recomposition.
        LaunchedEffect(pauseOverlayVisible.value) {
            if (pauseOverlayVisible.value) {
                activity.controlsVisible.value = true
            }
        }
        // Runs again on every change of the current page, with the pager and episode state for
        // that page.
        LaunchedEffect(pagerState.currentPage) {
            adSlotMissingCheck(activity, pagerState, episodesState)
        }
        Box(
            modifier = remember {
                Modifier
                    .fillMaxSize()
                    .background(containerColor)
            }
        ) {
            // Swiping between episodes is allowed only while the controls are shown and playback
            // is not paused; the page index doubles as the page key.
            val isClickEnabled = activity.controlsVisible.value && !activity.isPaused.value
            VerticalPager(
                state = pagerState,
                userScrollEnabled = isClickEnabled,
                key = { it }
            ) { index ->
                EpisodePageContent(
                    activity = activity,
                    showAdDialog = showAdDialog,
                    pagerState = pagerState,
                    episodes = episodes,
                    recomposeTick = recomposeTick,
                    pauseOverlayVisible = pauseOverlayVisible,
                    index = index
                )
            }

            // UnlockDialog is shown only while showPaySheet is true, and it receives that same
            // state together with the activity's playViewModel.
            if (showPaySheet.value) {
                UnlockDialog(showPaySheet, activity.playViewModel)
            }

            // 显示VIP/广告对话框
            if (showAdDialog.value) {
                // Both handlers are remembered so VipAdDialog gets stable callbacks; the watch-ad
                // handler is rebuilt only when the context changes.
                val onDismiss = remember {
                    PlayDetailsDialogDismiss(showPaySheet, showAdDialog)
                }
                val onWatchAd = remember(context) {
                    PlayDetailsWatchAdaptHandler(context)
                }
                VipAdDialog(
                    showDialog = showAdDialog,
                    openVip = onDismiss,
                    goAd = onWatchAd
                )
            }
        }
    }
}
