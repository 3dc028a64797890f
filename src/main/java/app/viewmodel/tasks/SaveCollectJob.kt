/*
 * Saves whether the user collects a drama, sending title and cover along; the requested value is
 * copied into progressState only after a successful reply with non-null data, and otherwise the
 * state stays unchanged.
 */
package app.viewmodel.tasks

import com.ht.hantang.viewmodel.PlayViewModel
import com.welderex.playlet.common.entity.SaveCollectRequestBean
import com.welderex.playlet.network.NetworkResponse

suspend fun PlayViewModel.saveCollect(
    dramaId: Int,
    collect: Boolean,
    episodeId: Int,
    title: String,
    cover: String
) {
    val b = SaveCollectRequestBean(dramaId, collect, episodeId, title, cover)

    val response = repository.api.saveCollect(b)
    if (response is NetworkResponse.Success) {
        val success = response.data != null

        if (success) {
            progressState.value = collect
        }
    }
}
