/*
 * Performs a one-key login with an access token, stores a copy of the returned user in state and
 * saves the user's token in shared preferences. When the user's teenStatus is "enabled", it opens
 * WelvoMexDetailsActivity, saves an is_teen flag and then finishes every activity on the stack.
 */
package app.viewmodel.tasks

import android.text.TextUtils
import app.activity2.ActivityStack
import com.ht.hantang.view.welvomex.WelvoMexDetailsActivity
import com.ht.hantang.viewmodel.UserViewModel
import com.welderex.playlet.common.entity.OneKeyLoginRequestBean
import com.welderex.playlet.common.entity.UserBean
import com.welderex.playlet.common.ext.toJson
import com.welderex.playlet.network.NetworkResponse
import app.compose.ComposeHelpers
import com.welderex.playlet.common.base.BaseApplication

suspend fun UserViewModel.OneKeyLoginTask(accessToken: String) {
    val response: NetworkResponse<UserBean?> = repository.oneKeyLogin(
        OneKeyLoginRequestBean(accessToken = accessToken,)
    )
    if (response is NetworkResponse.Success) {
        val it = response.data ?: return
        userState.value = it.copy()
        // debug log message
        "一键登录 userBean = ${it.toJson()}"
        // The !! operator throws if the server returns a user without a token, and by then
        // userState has already been set.
        val token = it.token!!
        ComposeHelpers.getSharedPreferences(BaseApplication, "config_sp_name", 0)?.edit()?.putString("user_token", token)?.apply()
        // TextUtils.equals accepts null, so a missing userInfo or teenStatus simply skips this
        // branch.
        if (TextUtils.equals("enabled",it.userInfo?.teenStatus)){
            // The new screen is started from the current top activity before finishAll clears the
            // stack.
            WelvoMexDetailsActivity.start(ActivityStack.currentActivity())
            ComposeHelpers.getSharedPreferences(BaseApplication, "config_sp_name", 0)?.edit()?.putBoolean("is_teen", true)?.apply()
            ActivityStack.finishAll()
        }
    }
}
