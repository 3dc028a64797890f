/*
 * Deletes the given episodes from the chase list by id. On a Success response with data, it passes
 * those ids to viewModel.removeFavorites and then gives the original episodes to onDeleted.
 */
package app.viewmodel.tasks

import com.ht.hantang.viewmodel.UserViewModel
import com.welderex.playlet.common.entity.EpisodeBean
import com.welderex.playlet.network.NetworkResponse

// 追剧删除任务，删除成功后通知视图模型并回调被删除的条目。
class DeleteChaseListTask(
    private val episodes: List<EpisodeBean>,
    private val viewModel: UserViewModel,
    private val onDeleted: (List<EpisodeBean>) -> Unit,
) {
    suspend fun deleteList() {
        // The ids keep the input order, and an empty list still sends a request.
        val ids = episodes.map { it.id }
        (viewModel.repository.service.deleteChaseList(ids) as? NetworkResponse.Success)?.data?.let {
            viewModel.removeFavorites(ids)
            onDeleted(episodes)
        }
    }
}
