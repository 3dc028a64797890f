/*
 * Requests one page of recommendations; a Success with non-null data replaces resultState outright
 * rather than appending to earlier pages.
 */
package app.viewmodel.tasks

import com.ht.hantang.viewmodel.SearchViewModel
import com.welderex.playlet.network.NetworkResponse

suspend fun SearchViewModel.recommendListCoroutine(
    page: Int,
    pageSize: Int
) {
    (repository.service.getRecommendList(page, pageSize) as? NetworkResponse.Success)?.data?.let {
        resultState.value = it
    }
}
