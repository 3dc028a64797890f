/*
 * Loads one page of coin detail records and keeps the accumulated list in the view model's
 * pageState, so its observers see the list grow as pages arrive.
 */
package app.viewmodel.tasks

import com.ht.hantang.viewmodel.CashOutViewModel
import com.welderex.playlet.network.NetworkResponse

suspend fun coinDetailsPageLoader(
    viewModel: CashOutViewModel,
    pageNum: Int,
    pageSize: Int
) {
    val response = viewModel.repository.api.getCoinDetailsList(pageNum, pageSize)
    if (response is NetworkResponse.Success) {
        val nonNull = response.data
        if (nonNull != null) {
            // Page 1 replaces the list; later pages are appended to the loaded items
            when (pageNum) {
                1 -> viewModel.pageState.value = nonNull.copy()
                else -> {
                    // For any pageNum other than 1, pageState must already hold a loaded list;
                    // otherwise the !! below throws.
                    viewModel.pageState.value?.page = nonNull.page
                    // Example: 20 loaded items plus a 20-item third page give 40 items, with the
                    // older ones first.
                    nonNull.body =
                        listOf(viewModel.pageState.value!!.body, nonNull.body).flatten()
                    viewModel.pageState.value = nonNull
                }
            }
        }
    }
}
