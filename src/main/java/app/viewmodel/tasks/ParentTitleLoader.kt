/*
 * Fetches the parent titles with the fixed argument 1. On a Success response with data, it removes
 * null entries and stores the list in viewModel.listState.
 */
package app.viewmodel.tasks

import com.ht.hantang.viewmodel.TheaterViewModel
import com.welderex.playlet.network.NetworkResponse

// 一级分类加载器。
class ParentTitleLoader(private val viewModel: TheaterViewModel) {
    suspend fun load() {
        (viewModel.repository.service.getParentTitle(1) as? NetworkResponse.Success)
            ?.data
            ?.let { viewModel.listState.value = it.filterNotNull() }
    }
}
