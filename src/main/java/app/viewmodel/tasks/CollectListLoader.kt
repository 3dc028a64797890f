/*
 * Loads one keyword-filtered page of the collect list into favoriteState, the same state that the
 * chase, history and like loaders fill.
 */
package app.viewmodel.tasks

import com.ht.hantang.viewmodel.UserViewModel
import com.welderex.playlet.network.NetworkResponse

suspend fun CollectListLoader(
    viewModel: UserViewModel,
    page: Int,
    pageSize: Int,
    keyword: String
) {
    val response = viewModel.repository.api.getCollectList(page, pageSize, keyword)
    if (response is NetworkResponse.Success && response.data != null) {
        val result = response.data
        if (page == 1) {
            // Page 1 replaces the state with a copy of the fetched result.
            viewModel.favoriteState.value = result.copy()
        } else {
            viewModel.favoriteState.value.page = result.page
            val currentList = viewModel.favoriteState.value.body
            // Fetched items are appended after the ones already held.
            result.body = listOf(currentList, result.body).flatten()
            viewModel.favoriteState.value = result
        }
    }
}
