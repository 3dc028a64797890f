/*
 * A coroutine block that copies the pager's current page into the activity's typeIndex state once
 * per run. Because the copy happens only when the block runs, each later page change needs the
 * block launched again.
 */
package app.cashout.ui

import androidx.compose.foundation.pager.PagerState

import com.ht.hantang.view.cashout.CashOutDetailsActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Pager 当前页 → 同步到 [CashOutDetailsActivity.typeIndex]。
 */
internal class PagerPageSyncLambda(
    private val activity: CashOutDetailsActivity,
    private val pagerState: PagerState
) : suspend (CoroutineScope) -> Unit {

    /**
     * 协程 block：把当前页同步到 typeIndex。
     */
    override suspend fun invoke(scope: CoroutineScope) {
        activity.typeIndex.intValue = pagerState.currentPage
    }
}
