/*
 * Sends a like or unlike for an item and reflects the outcome in playState.
 */
package app.viewmodel.tasks

import com.ht.hantang.viewmodel.PlayViewModel
import com.welderex.playlet.common.entity.SaveLikeRequestBean
import com.welderex.playlet.network.NetworkResponse

suspend fun PlayViewModel.saveLikeCoroutine(
    id: Int,
    like: Boolean,
    dataType: Int,
    tag: String
) {
    (repository.service.saveLike(
        SaveLikeRequestBean(
            id,
            like,
            dataType,
            tag
        )
    ) as? NetworkResponse.Success)?.data?.let {
        // Publishes the requested flag, not the response data, and only when the call succeeded
        // with non-null data.
        playState.value = like
    }
}
