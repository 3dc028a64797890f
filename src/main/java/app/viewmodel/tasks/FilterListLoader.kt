/*
 * Loads the filter configuration and writes it into viewModel.bannerState when the response is
 * Success with data. Otherwise it changes nothing.
 */
package app.viewmodel.tasks

import com.ht.hantang.viewmodel.TheaterViewModel
import com.welderex.playlet.network.NetworkResponse

// 筛选配置加载器。
class FilterListLoader(private val viewModel: TheaterViewModel) {
    suspend fun load() {
        (viewModel.repository.service.getFilterList() as? NetworkResponse.Success)
            ?.data
            ?.let { viewModel.bannerState.value = it }
    }
}
