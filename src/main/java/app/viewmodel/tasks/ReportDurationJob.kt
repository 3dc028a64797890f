/*
 * Posts a play-duration report for one episode, tagged with a session id and play token; the
 * caller receives nothing back, whatever the response.
 */
package app.viewmodel.tasks

import com.ht.hantang.viewmodel.PlayViewModel
import com.welderex.playlet.common.entity.ReportDurationRequestBean
import com.welderex.playlet.network.NetworkResponse

suspend fun PlayViewModel.reportDuration(
    dramaId: Int,
    episodeId: Int,
    sessionId: String,
    playToken: String
) {
    val b = ReportDurationRequestBean(dramaId, episodeId, sessionId, playToken)

    val response = repository.api.postDuration(b)
    if (response is NetworkResponse.Success) {
        response.data
    }
}
