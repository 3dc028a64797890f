/*
 * Fetches one page of videos for categoryId and writes it to viewModel.resultState. It replaces or
 * appends in the same way as the filtered video loader.
 */
package app.viewmodel.tasks

import com.ht.hantang.viewmodel.TheaterViewModel
import com.welderex.playlet.common.entity.BaseListBean
import com.welderex.playlet.network.NetworkResponse

// 视频列表加载器：第一页直接替换结果，后续页与已有数据合并。
class VideoListLoader(
    private val viewModel: TheaterViewModel,
    private val page: Int,
    private val pageSize: Int,
    private val categoryId: String,
) {
    suspend fun load() {
        (viewModel.repository.service.getVideoList(page, pageSize, categoryId) as? NetworkResponse.Success)
            ?.data
            ?.let { data ->
                data as BaseListBean
                // A page of 1 resets the results, and the cast above throws if the data is not a
                // BaseListBean.
                if (page == 1) {
                    viewModel.resultState.value = data
                } else {
                    // The held object's page is updated before that object is swapped out.
                    viewModel.resultState.value.page = data.page
                    // Adds the new items after the held ones, so 20 held items plus 10 new ones
                    // give 30.
                    data.body = sequenceOf(viewModel.resultState.value.body, data.body)
                        .flatten()
                        .toList()
                    viewModel.resultState.value = data
                }
            }
    }
}
