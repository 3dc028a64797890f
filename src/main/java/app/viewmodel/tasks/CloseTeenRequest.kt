/*
 * Sends a closeTeen request with a TeenBean built from the password. It runs onSuccess only when
 * the response is Success and carries non-null data.
 */
package app.viewmodel.tasks

import com.ht.hantang.viewmodel.TeenViewModel
import com.welderex.playlet.common.entity.TeenBean
import com.welderex.playlet.network.NetworkResponse

// 关闭青少年模式。
class CloseTeenRequest(
    private val viewModel: TeenViewModel,
    private val teenPassword: String,
    private val onSuccess: () -> Unit,
) {
    suspend fun send() {
        val data = TeenBean(teenPassword)
        (viewModel.repository.service.closeTeen(data) as? NetworkResponse.Success)?.data?.let {
            // A failure or null data skips the callback and gives the caller no signal.
            onSuccess()
        }
    }
}
