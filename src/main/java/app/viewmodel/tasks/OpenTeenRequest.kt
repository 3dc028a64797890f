/*
 * Sends openTeen with a TeenBean that holds the password in both arguments. It runs onSuccess only
 * when the response is Success with non-null data.
 */
package app.viewmodel.tasks

import com.ht.hantang.viewmodel.TeenViewModel
import com.welderex.playlet.common.entity.TeenBean
import com.welderex.playlet.network.NetworkResponse

// 开启青少年模式。
class OpenTeenRequest(
    private val viewModel: TeenViewModel,
    private val teenPassword: String,
    private val onSuccess: () -> Unit,
) {
    suspend fun send() {
        val data = TeenBean(teenPassword, teenPassword)
        (viewModel.repository.service.openTeen(data) as? NetworkResponse.Success)?.data?.let {
            onSuccess()
        }
    }
}
