/*
 * Loads placeholder keywords into keywordState; failed responses or null data leave the current
 * value unchanged.
 */
package app.viewmodel.tasks

import com.ht.hantang.viewmodel.SearchViewModel
import com.welderex.playlet.network.NetworkResponse

suspend fun SearchViewModel.placeholderListCoroutine() {
    (repository.service.getPlaceholderList() as? NetworkResponse.Success)?.data?.let {
        keywordState.value = it
    }
}
