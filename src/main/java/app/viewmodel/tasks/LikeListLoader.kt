/*
 * Loads one page of the like list into favoriteState, replacing it on page 1 and appending to it
 * on later pages.
 */
package app.viewmodel.tasks

import com.ht.hantang.viewmodel.UserViewModel
import com.welderex.playlet.network.NetworkResponse

suspend fun LikeListLoader(viewModel: UserViewModel, page: Int, pageSize: Int) {
    val response = viewModel.repository.api.getLikeList(page, pageSize)
    if (response is NetworkResponse.Success && response.data != null) {
        val result = response.data
        if (page == 1) {
            // Unlike the sibling loaders, page 1 stores the fetched object itself rather than a
            // copy.
            viewModel.favoriteState.value = result
        } else {
            viewModel.favoriteState.value.page = result.page
            val currentList = viewModel.favoriteState.value.body
            result.body = listOf(currentList, result.body).flatten()
            viewModel.favoriteState.value = result
        }
    }
}
