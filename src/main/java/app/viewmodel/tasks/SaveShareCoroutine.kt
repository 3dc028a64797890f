/*
 * Reports a share of the item; the response is read and discarded even on success, so no
 * view-model state changes.
 */
package app.viewmodel.tasks

import com.ht.hantang.viewmodel.PlayViewModel
import com.welderex.playlet.common.entity.SaveShareRequestBean
import com.welderex.playlet.network.NetworkResponse

suspend fun PlayViewModel.saveShareCoroutine(
    id: Int,
    dataType: Int
) {
    (repository.service.saveShare(
        SaveShareRequestBean(
            id,
            dataType
        )
    ) as? NetworkResponse.Success)?.data
}
