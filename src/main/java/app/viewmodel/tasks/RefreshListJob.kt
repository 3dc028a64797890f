/*
 * Loads one page of the refresh list into episodeListState; page 1 replaces the list, and any
 * later page is appended to the items already held.
 */
package app.viewmodel.tasks

import com.ht.hantang.viewmodel.PlayViewModel
import com.welderex.playlet.network.NetworkResponse

suspend fun PlayViewModel.refreshList(page: Int, pageSize: Int) {
    val r = repository.api.getRefreshList(page, pageSize)
    when (r) {
        is NetworkResponse.Success -> {
            r.data?.let {
                if (page == 1) {
                    // Page 1 publishes a copy of the response bean rather than the response
                    // itself.
                    episodeListState.value = it.copy()
                } else {
                    // Append the new page's items to those already loaded
                    episodeListState.value.apply {
                        this.page = it.page
                        // The held items come first, so 10 loaded items plus 10 new ones give the
                        // published bean 20 items in load order.
                        it.body = listOf(body, it.body).flatten()
                        episodeListState.value = it
                    }
                }

            }
        }

        else -> return
    }
}
