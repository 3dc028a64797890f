/*
 * Fetches play info for one episode at the requested definition and appends it to episodeList; a
 * failed request or null data adds nothing.
 */
package app.viewmodel.tasks

import com.ht.hantang.viewmodel.PlayViewModel
import com.welderex.playlet.network.NetworkResponse

suspend fun PlayViewModel.loadVideoPlayInfo(dramaId: Int, episodeId: Int, definition: String) {
    val response = repository.api.getVideoPlayInfo(dramaId, episodeId, definition)

    if (response is NetworkResponse.Success) {
        response.data?.let {
            // contains compares with equals, so reloading an equal item does not add a second
            // copy.
            if (!episodeList.contains(it)) {
                episodeList.add(it)
            }
        }
    }

}
