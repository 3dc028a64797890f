/*
 * Asks the server whether an Android update exists for the given channel and stores the result in
 * userState, stamped with the time of the check; response kinds other than success or other-error
 * are ignored.
 */
package app.viewmodel.tasks

import app.compose.sample.GlobalDialog
import com.ht.hantang.viewmodel.MainViewModel
import com.welderex.playlet.common.entity.AppUpdateBean
import com.welderex.playlet.network.NetworkResponse

suspend fun MainViewModel.checkAppUpdate(channel: String, showLatestToast: Boolean) {
    val response = repository.api.checkUpdate("android", channel)
    when (response) {
        is NetworkResponse.Success -> {
            // A success with null data leaves userState as it was.
            response.data?.let { updateData ->
                userState.value = updateData.copy(lastCheckTime = System.currentTimeMillis())
            }
        }

        is NetworkResponse.OtherError -> {
            // On code 500, userState stays unchanged, and the global dialog text is set and shown
            // only when showLatestToast is true; any other error code stores an empty
            // AppUpdateBean carrying only the check time.
            if (response.code == 500) {
                if (showLatestToast) {
                    GlobalDialog.dialogText.value = "当前已是最新版本"
                    GlobalDialog.showDialog.value = true
                }
            } else {
                userState.value = AppUpdateBean(lastCheckTime = System.currentTimeMillis())
            }
        }

        else -> {}
    }
}
