/*
 * Requests one page of filtered videos using the channel, area, year, type and sort keys, then
 * publishes the page to viewModel.resultState.
 */
package app.viewmodel.tasks

import com.ht.hantang.viewmodel.SquareViewModel
import com.welderex.playlet.common.entity.BaseListBean
import com.welderex.playlet.network.NetworkResponse

// 视频筛选加载器：第一页直接替换结果，后续页与已有数据合并。
class FilterVideoLoader(
    private val viewModel: SquareViewModel,
    private val page: Int,
    private val pageSize: Int,
    private val channelId: String,
    private val areaId: String,
    private val yearId: String,
    private val typeId: String,
    private val sortKey: String,
) {
    /**
     * A non-Success response or null data is ignored, and this method does not catch exceptions
     * from the service call.
     */
    suspend fun load() {
        (viewModel.repository.service.getFilterVideoList(
            page,
            pageSize,
            channelId,
            areaId,
            yearId,
            typeId,
            sortKey,
        ) as? NetworkResponse.Success)?.data?.let { data ->
            data as BaseListBean
            // Page 1 throws away earlier results, and the cast above throws if the data is not a
            // BaseListBean.
            if (page == 1) {
                viewModel.resultState.value = data
            } else {
                // Copies the new page number onto the object held now, before that object is
                // replaced.
                viewModel.resultState.value.page = data.page
                // The held items come first, so 10 held items plus 10 from page 2 give 20 in
                // order.
                data.body = sequenceOf(viewModel.resultState.value.body, data.body)
                    .flatten()
                    .toList()
                viewModel.resultState.value = data
            }
        }
    }
}
