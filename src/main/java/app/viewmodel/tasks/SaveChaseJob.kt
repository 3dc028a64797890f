/*
 * Saves whether the user follows a drama at a given episode; chaseState is set to the requested
 * value only when the server succeeds with non-null data, so the UI shows only confirmed changes.
 */
package app.viewmodel.tasks

import com.ht.hantang.viewmodel.PlayViewModel
import com.welderex.playlet.common.entity.SaveChaseRequestBean
import com.welderex.playlet.network.NetworkResponse

suspend fun PlayViewModel.saveChase(chase: Boolean, dramaId: Int, episodeId: Int) {
    val b = SaveChaseRequestBean(chase, dramaId, episodeId)

    val response = repository.api.saveChase(b)
    if (response is NetworkResponse.Success) {
        val success = response.data != null

        if (success) {
            chaseState.value = chase
        }
    }
}
