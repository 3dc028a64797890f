/*
 * Loads one page of the chase list into favoriteState, replacing it on page 1 and appending to it
 * on later pages.
 */
package app.viewmodel.tasks

import com.ht.hantang.viewmodel.UserViewModel
import com.welderex.playlet.network.NetworkResponse

suspend fun ChaseListLoader(viewModel: UserViewModel, page: Int, pageSize: Int) {
    val response = viewModel.repository.api.getChaseList(page, pageSize)
    if (response is NetworkResponse.Success && response.data != null) {
        val result = response.data
        if (page == 1) {
            viewModel.favoriteState.value = result.copy()
        } else {
            viewModel.favoriteState.value.page = result.page
            val currentList = viewModel.favoriteState.value.body
            // For example, 10 held items plus 10 fetched ones give a stored result of 20, with the
            // older items first.
            result.body = listOf(currentList, result.body).flatten()
            viewModel.favoriteState.value = result
        }
    }
}
