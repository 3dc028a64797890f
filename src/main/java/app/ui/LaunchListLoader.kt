/*
 * Packs everything a list load needs into a no-argument callback that a click or effect can
 * trigger. Each invoke starts a new ListLoadTask coroutine in scope with the same arguments and
 * returns at once without waiting for the load. Calling it again launches a separate coroutine.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.ht.hantang.view.MineCommonListActivity
import com.ht.hantang.viewmodel.SquareViewModel
import com.ht.hantang.viewmodel.UserViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 在 scope 中启动 ListLoadTask 加载列表。
 */
internal class LaunchListLoader(
    private val scope: CoroutineScope,
    private val listState: LazyListState,
    private val page: Int,
    private val pageState: MutableIntState,
    private val itemsState: SnapshotStateList<Any?>,
    private val editingRef: Ref.ObjectRef<MutableState<Boolean>>,
    private val activity: MineCommonListActivity,
    private val handler: ListHandler,
    private val userModel: UserViewModel,
    private val squareModel: SquareViewModel,
    private val stateFlow: State<Any?>,
) : Function0<Unit> {
    override fun invoke() {
        // The load is a child of scope, so cancelling that scope also cancels a load in progress;
        // page is fixed at construction, so every launch receives that same value.
        scope.launch(
            block = ListLoadTask(listState, page, pageState, itemsState, editingRef, activity, handler, userModel, squareModel, stateFlow),
        )
    }
}
