package app.cashout.ui

import com.ht.hantang.view.cashout.CashOutDetailsActivity
import kotlinx.coroutines.CoroutineScope

/**
 * 持 [CashOutDetailsActivity]，从其 ViewModel 拉数据。
 */
internal class CashOutViewModelRefreshLambda(private val activity: CashOutDetailsActivity) : suspend (CoroutineScope) -> Unit {

    /**
     * 协程 block：两类数据都从第 1 页开始拉。
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // 收入明细首页
        activity.cashOutViewModel.loadCashOutDetails(page = 1)

        // 提现记录首页
        activity.cashOutViewModel.loadCashOutRecords(page = 1)
    }
}
