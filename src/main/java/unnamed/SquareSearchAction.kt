/*
 * Coroutine block run with a square view model and a tag. When invoked, it first asks the model to
 * load the square module for that tag, then launches a LoadSerialFollowTask on the same model. It
 * ignores the scope it is given.
 */
package unnamed

import tasks.LoadSerialFollowTask
import com.ht.hantang.viewmodel.SquareViewModel
import com.welderex.playlet.common.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope

class SquareSearchAction(
    val thisPlaylet: SquareViewModel,
    val st: String
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scribe: CoroutineScope) {
        thisPlaylet.loadSquareModule(
            tag = st
        )

        // This launch is started only after loadSquareModule has returned.
        BaseViewModel.launch(
            thisPlaylet,
            thisPlaylet,
            block = LoadSerialFollowTask(
                thisPlaylet,
                null
            )
        )
    }
}
