/*
 * Loads collect titles; a Success with non-null data replaces moduleState, and any other response
 * is ignored.
 */
package app.viewmodel.tasks

import com.ht.hantang.viewmodel.SquareViewModel
import com.welderex.playlet.network.NetworkResponse

suspend fun SquareViewModel.collectTitleCoroutine() {
    (repository.service.getCollectTitleList() as? NetworkResponse.Success)?.data?.let {
        moduleState.value = it
    }
}
