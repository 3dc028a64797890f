/*
 * Loads the filter list into tagState, but only from a Success whose data is non-null.
 */
package app.viewmodel.tasks

import com.ht.hantang.viewmodel.SearchViewModel
import com.welderex.playlet.network.NetworkResponse

suspend fun SearchViewModel.filterListCoroutine() {
    (repository.service.getFilterList() as? NetworkResponse.Success)?.data?.let {
        tagState.value = it
    }
}
