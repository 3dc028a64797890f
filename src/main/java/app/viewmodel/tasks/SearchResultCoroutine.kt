/*
 * Runs the same search request as searchPageCoroutine but stores only the result body in
 * historyState, replacing earlier results instead of accumulating them.
 */
package app.viewmodel.tasks

import com.ht.hantang.viewmodel.SearchViewModel
import com.welderex.playlet.network.NetworkResponse

suspend fun SearchViewModel.searchResultCoroutine(
    keyword: String,
    page: Int,
    pageSize: Int
) {
    (repository.service.getResultOrAssociateList(keyword, page, pageSize) as? NetworkResponse.Success)?.data?.let {
        historyState.value = it.body
    }
}
