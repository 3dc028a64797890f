/*
 * Loads one page of cash detail records and keeps the accumulated list in the view model's
 * errorState, so its observers see the list grow as pages arrive.
 */
package app.viewmodel.tasks

import com.ht.hantang.viewmodel.CashOutViewModel
import com.welderex.playlet.network.NetworkResponse

suspend fun cashDetailsPageLoader(
    viewModel: CashOutViewModel,
    pageNum: Int,
    pageSize: Int
) {
    val response = viewModel.repository.api.getCashDetailsList(pageNum, pageSize)
    if (response is NetworkResponse.Success) {
        val nonNull = response.data
        if (nonNull != null) {
            // Page 1 replaces the list; later pages are appended to the loaded items
            when (pageNum) {
                1 -> viewModel.errorState.value = nonNull.copy()
                else -> {
                    // For any pageNum other than 1, errorState must already hold a loaded list;
                    // otherwise the !! below throws.
                    viewModel.errorState.value?.page = nonNull.page
                    // Example: 10 loaded items plus a 10-item second page give 20 items, with the
                    // older ones first.
                    nonNull.body =
                        listOf(viewModel.errorState.value!!.body, nonNull.body).flatten()
                    viewModel.errorState.value = nonNull
                }
            }
        }
    }
}
