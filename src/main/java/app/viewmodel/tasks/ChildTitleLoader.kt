/*
 * Fetches the child titles from the repository service. It stores them in viewModel.tabState only
 * when the response is Success with non-null data.
 */
package app.viewmodel.tasks

import com.ht.hantang.viewmodel.TheaterViewModel
import com.welderex.playlet.network.NetworkResponse

// 二级分类加载器，成功后更新 Tab 数据。
class ChildTitleLoader(private val viewModel: TheaterViewModel) {
    suspend fun load() {
        (viewModel.repository.service.getChildTitle() as? NetworkResponse.Success)
            ?.data
            ?.let { viewModel.tabState.value = it }
    }
}
