/*
 * Loads one keyword-filtered page of the history list into favoriteState, which the chase, collect
 * and like loaders also fill.
 */
package app.viewmodel.tasks

import com.ht.hantang.viewmodel.UserViewModel
import com.welderex.playlet.network.NetworkResponse

suspend fun HistoryListLoader(
    viewModel: UserViewModel,
    page: Int,
    pageSize: Int,
    keyword: String
) {
    val response = viewModel.repository.api.getHistoryList(page, pageSize, keyword)
    if (response is NetworkResponse.Success && response.data != null) {
        val result = response.data
        // Page 1 replaces the state, while a later page stores the fetched result with the held
        // items first, followed by the new ones.
        if (page == 1) {
            viewModel.favoriteState.value = result.copy()
        } else {
            viewModel.favoriteState.value.page = result.page
            val currentList = viewModel.favoriteState.value.body
            result.body = listOf(currentList, result.body).flatten()
            viewModel.favoriteState.value = result
        }
    }
}
