/*
 * Sends the episodes' ids to deleteCollectList. When the response is Success with non-null data,
 * it passes the same ids to viewModel.removeFavorites, and any other outcome leaves the view model
 * unchanged.
 */
package app.viewmodel.tasks

import com.ht.hantang.viewmodel.UserViewModel
import com.welderex.playlet.common.entity.EpisodeBean
import com.welderex.playlet.network.NetworkResponse

// 收藏删除任务，删除成功后通知视图模型。
class DeleteCollectListTask(
    private val episodes: List<EpisodeBean>,
    private val viewModel: UserViewModel,
) {
    suspend fun deleteList() {
        val ids = episodes.map { it.id }
        (viewModel.repository.service.deleteCollectList(ids) as? NetworkResponse.Success)?.data?.let {
            viewModel.removeFavorites(ids)
        }
    }
}
