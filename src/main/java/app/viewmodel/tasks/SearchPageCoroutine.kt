/*
 * Loads one page of search results into hotState, starting fresh on page 1 and accumulating later
 * pages.
 */
package app.viewmodel.tasks

import com.ht.hantang.viewmodel.SearchViewModel
import com.welderex.playlet.network.NetworkResponse

suspend fun SearchViewModel.searchPageCoroutine(
    keyword: String,
    page: Int,
    pageSize: Int
) {
    (repository.service.getResultOrAssociateList(keyword, page, pageSize) as? NetworkResponse.Success)?.data?.let {
        if (page == 1) {
            hotState.value = it
        } else {
            // Append the new page to the items already loaded
            hotState.value!!.page = it.page
            // Keeps old items first: loaded [a, b] plus new [c] gives [a, b, c]. A page above 1
            // needs hotState already set, because !! throws on null.
            it.body = listOf(hotState.value!!.body, it.body).flatten()
            hotState.value = it
        }
    }
}
