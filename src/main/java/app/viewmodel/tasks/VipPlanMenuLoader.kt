/*
 * Loads one page of the VIP plan menu and keeps the accumulated list in the view model's
 * lastState, so page 1 starts it fresh and each later page extends it.
 */
package app.viewmodel.tasks

import com.ht.hantang.viewmodel.UserViewModel
import com.welderex.playlet.network.NetworkResponse

suspend fun vipPlanMenuLoader(viewModel: UserViewModel, pageNum: Int, pageSize: Int) {
    val response = viewModel.repository.api.getVipPlanMenu(pageNum, pageSize)
    if (response is NetworkResponse.Success) {
        val nonNull = response.data
        if (nonNull != null) {
            // Page 1 replaces the list; later pages are appended to the loaded items
            when (pageNum) {
                1 -> viewModel.lastState.value = nonNull.copy()
                else -> {
                    // Unlike the other loaders, this dereference throws even before the merge when
                    // no page 1 was stored.
                    viewModel.lastState.value!!.page = nonNull.page
                    // Example: 6 loaded plans plus a 6-plan second page give 12, with the older
                    // ones first.
                    nonNull.body =
                        listOf(viewModel.lastState.value!!.body, nonNull.body).flatten()
                    viewModel.lastState.value = nonNull
                }
            }
        }
    }
}
