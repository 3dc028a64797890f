/*
 * Loads an episode's details from the repository and stores them in the drama detail state.
 */
package app.viewmodel.tasks

import com.ht.hantang.viewmodel.InteractiveDramaViewModel
import com.welderex.playlet.network.NetworkResponse

suspend fun LoadEpisodeTask(viewModel: InteractiveDramaViewModel, videoId: Int, episodeNum: Int) {
    val response = viewModel.repository.getEpisodeDetails(
        videoId = videoId,
        episodeNum = episodeNum,
        type = "episode"
    )
    // Only a successful, non-null result replaces the state; otherwise the previous detail stays
    // as it was.
    if (response is NetworkResponse.Success && response.data != null) {
        viewModel.dramaDetailState.value = response.data
    }
}
