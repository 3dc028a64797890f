/*
 * Loads the details of one drama and publishes them to dramaState; a failed request or null data
 * leaves the previous state in place.
 */
package app.viewmodel.tasks

import com.ht.hantang.viewmodel.InteractiveDramaViewModel
import com.welderex.playlet.network.NetworkResponse

suspend fun InteractiveDramaViewModel.fetchInteractiveDrama(dramaId: Int) {
    val response = repository.api.getVideoDetails(dramaId)
    if (response is NetworkResponse.Success) {
        response.data?.let { dramaState.value = it }
    }
}
