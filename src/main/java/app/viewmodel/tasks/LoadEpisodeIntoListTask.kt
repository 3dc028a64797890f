/*
 * Fetches one episode's details for a node of an interactive drama. It appends the episode to a
 * Compose snapshot list, tagging it with the node's id and episode name.
 */
package app.viewmodel.tasks

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.ht.hantang.viewmodel.InteractiveDramaViewModel
import com.welderex.playlet.common.entity.EpisodeBean
import com.welderex.playlet.common.entity.NodeBean
import com.welderex.playlet.network.NetworkResponse

suspend fun LoadEpisodeIntoListTask(viewModel: InteractiveDramaViewModel, nodeId: Int, it: NodeBean, episodeList: SnapshotStateList<EpisodeBean>) {
    // Only trailing whitespace is trimmed before toInt. For example, "3 " becomes 3, while any
    // other non-numeric text makes toInt throw NumberFormatException.
    val episode = it.episodeId.trimEnd()

    val response = viewModel.repository.getEpisodeDetails(
        videoId = nodeId,
        episodeNum = episode.toInt(),
        type = "episode"
    )

    // A failed response or null data adds nothing, so the list can end up shorter than the number
    // of nodes requested.
    if (response is NetworkResponse.Success) {
        val item = response.data ?: return
        item.nodeId = it.id
        item.interactiveNode = it.id
        item.episodeName = it.episodeName
        episodeList.add(item)
    }
}
