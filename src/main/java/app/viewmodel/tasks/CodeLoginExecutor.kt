/*
 * Logs a user in with a phone-style username and verification code, puts the returned user into
 * userState and saves the token in shared preferences. When the returned profile's teen status is
 * "enabled", it also opens the details activity, sets the "is_teen" flag and finishes every
 * activity in the stack.
 */
package app.viewmodel.tasks

import android.text.TextUtils
import app.activity2.ActivityStack
import app.compose.ComposeHelpers
import com.welderex.playlet.common.base.BaseApplication
import com.ht.hantang.view.welvomex.WelvoMexDetailsActivity
import com.ht.hantang.viewmodel.UserViewModel
import com.welderex.playlet.common.entity.CodeLoginRequestBen
import com.welderex.playlet.network.NetworkResponse

suspend fun codeLoginExecutor(
    viewModel: UserViewModel,
    username: String, vCode: String, invitation: String?
) {
    // A null invitation is sent as an empty string.
    val response = viewModel.repository.api.login(CodeLoginRequestBen(vCode, username, invitation.orEmpty()))
    if (response is NetworkResponse.Success) {
        val nonNull = response.data
        if (nonNull != null) {
            viewModel.userState.value = nonNull.copy()
            // A successful response without a token throws here, after userState has already been
            // updated.
            val token = nonNull.token!!
            // The same "user_token" entry that userDetailsLoader blanks on a 401.
            ComposeHelpers.getSharedPreferences(BaseApplication, "config_sp_name", 0)?.edit()?.putString("user_token", token)?.apply()
            when {
                // Any other teen status, including null, changes no screen or flag here.
                TextUtils.equals("enabled", nonNull.userInfo?.teenStatus) -> {
                    WelvoMexDetailsActivity.start(ActivityStack.currentActivity())
                    ComposeHelpers.getSharedPreferences(BaseApplication, "config_sp_name", 0)?.edit()?.putBoolean("is_teen", true)?.apply()
                    ActivityStack.finishAll()
                }
            }
        }
    }
}
