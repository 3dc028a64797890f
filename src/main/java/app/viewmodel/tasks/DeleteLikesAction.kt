/*
 * Deletes the given episodes' likes on the server, then drops them from favorites and hands the
 * list to onSuccess.
 */
package app.viewmodel.tasks

import com.ht.hantang.viewmodel.UserViewModel
import com.welderex.playlet.common.entity.EpisodeBean
import com.welderex.playlet.network.NetworkResponse

suspend fun DeleteLikesAction(
    episodes: List<EpisodeBean>,
    viewModel: UserViewModel,
    onSuccess: (List<EpisodeBean>) -> Unit
) {
    val response = viewModel.repository.api.deleteLikeList(episodes.map { it.id })
    // Local removal happens only after a successful response.
    if ((response as? NetworkResponse.Success)?.data != null) {
        viewModel.removeFavorites(episodes.map { it.id })
        onSuccess(episodes)
    }
}
