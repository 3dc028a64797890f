/*
 * Sends a watch-history record for one drama episode (title, cover and url included) and calls
 * onSuccess only when the request succeeds with non-null data; on any failure the callback is
 * skipped and nothing reaches the caller.
 */
package app.viewmodel.tasks

import com.ht.hantang.viewmodel.PlayViewModel
import com.welderex.playlet.common.entity.AddHistoryRequestBen
import com.welderex.playlet.network.NetworkResponse

suspend fun PlayViewModel.addHistory(
    dramaId: Int,
    episodeId: Int,
    title: String,
    cover: String,
    url: String,
    onSuccess: () -> Unit
) {
    val ben = AddHistoryRequestBen(dramaId, episodeId, title, cover, url)
    val response = repository.api.addHistory(ben)
    if (response is NetworkResponse.Success) {
        if (response.data != null) {
            onSuccess.invoke()
        }
    }
}
