/*
 * Requests one page of the ranking list for rankType and, on a Success response with data,
 * replaces viewModel.moduleState. Unlike the list loaders, it never merges pages.
 */
package app.viewmodel.tasks

import com.ht.hantang.viewmodel.TheaterViewModel
import com.welderex.playlet.network.NetworkResponse

// 排行榜视频加载器。
class RankVideoLoader(
    private val viewModel: TheaterViewModel,
    private val page: Int,
    private val pageSize: Int,
    private val rankType: String,
) {
    suspend fun load() {
        (viewModel.repository.service.getRankVideoList(page, pageSize, rankType) as? NetworkResponse.Success)
            ?.data
            ?.let { viewModel.moduleState.value = it }
    }
}
