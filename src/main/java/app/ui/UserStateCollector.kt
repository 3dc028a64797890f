/*
 * Suspending block that copies user state into two Compose states: snapshotFlow emits when the
 * value read from getUserState() changes, and each converted emission goes to a collector holding
 * both states.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import app.playback.FlowConverters
import com.ht.hantang.viewmodel.UserViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * 收集 userModel 状态的 snapshotFlow，交给 UserStateCollectorCollector 处理。
 */
internal class UserStateCollector(
    private val userModel: UserViewModel,
    private val stateOne: MutableState<Any?>,
    private val stateTwo: MutableState<Any?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val flow = FlowConverters.convert(snapshotFlow { userModel.getUserState().value })
        val collector = UserStateCollectorCollector(stateOne, stateTwo, 6)
        flow.collect(collector)
    }
}
