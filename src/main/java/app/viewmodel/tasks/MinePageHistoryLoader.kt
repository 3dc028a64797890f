/*
 * Loads one keyword-filtered page of the mine-page history into followState, replacing it on page
 * 1 and appending to it on later pages.
 */
package app.viewmodel.tasks

import com.ht.hantang.viewmodel.UserViewModel
import com.welderex.playlet.network.NetworkResponse

suspend fun MinePageHistoryLoader(
    viewModel: UserViewModel,
    page: Int,
    pageSize: Int,
    keyword: String
) {
    val response = viewModel.repository.api.getMinePageHistoryList(page, pageSize, keyword)
    if (response is NetworkResponse.Success && response.data != null) {
        val result = response.data
        if (page == 1) {
            // Both branches stamp the stored copy with the current time in milliseconds.
            viewModel.followState.value = result.copy(time = System.currentTimeMillis())
        } else {
            viewModel.followState.value.page = result.page
            val currentList = viewModel.followState.value.body
            // Held items come first, followed by the fetched ones.
            result.body = listOf(currentList, result.body).flatten()
            viewModel.followState.value = result.copy(time = System.currentTimeMillis())
        }
    }
}
