/*
 * Snaps the pager and then the list to the index of the last tab. For example, five titles give
 * index 4 for both.
 */
package app.ui.main

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.welderex.playlet.common.entity.TitleBean

internal class ScrollPagerAndListToIndex(
    private val pagerState: PagerState,
    private val tabs: SnapshotStateList<TitleBean>,
    private val listState: LazyListState
) {
    suspend operator fun invoke() {
        // An empty tabs list yields lastIndex -1, which reaches both scroll calls unchanged.
        pagerState.scrollToPage(tabs.lastIndex)
        val scrollToItem = listState.scrollToItem(tabs.lastIndex)
        return scrollToItem
    }
}
