/*
 * Loads the dream list; only a Success with non-null data replaces tagState, and failures leave it
 * untouched.
 */
package app.viewmodel.tasks

import com.ht.hantang.viewmodel.SquareViewModel
import com.welderex.playlet.network.NetworkResponse

suspend fun SquareViewModel.chineDreamCoroutine() {
    (repository.service.getChineDreamList() as? NetworkResponse.Success)?.data?.let {
        tagState.value = it
    }
}
