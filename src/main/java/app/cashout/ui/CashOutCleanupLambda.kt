/*
 * A coroutine block that reloads data through the CashOutActivity's user view model; it ignores
 * the scope argument.
 */
package app.cashout.ui

import com.ht.hantang.view.cashout.CashOutActivity
import kotlinx.coroutines.CoroutineScope

/**
 * 只持有 [CashOutActivity]，协程 block 调用其 ViewModel 的 loadData()。
 */
internal class CashOutCleanupLambda(private val activity: CashOutActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.getUserViewModel().loadData()
    }
}
