/*
 * Sets the activity's controlsVisible flag to true only when the episode at the pager's current
 * page has no ad slot, and to false when it has one.
 */
package app.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State

import com.ht.hantang.view.PlayDetailsActivity
import com.welderex.playlet.common.entity.BaseListBean
import com.welderex.playlet.common.entity.EpisodeBean

// 根据当前页的剧集是否没有广告位,更新页面状态
fun adSlotMissingCheck(
    activity: PlayDetailsActivity,
    pagerState: PagerState,
    episode: State<BaseListBean<EpisodeBean>?>
) {
    // A null list, a null body or a null entry at the current page also makes the flag true.
    activity.controlsVisible.value =
        episode.value?.body?.get(pagerState.currentPage)?.adSlot == null
}
