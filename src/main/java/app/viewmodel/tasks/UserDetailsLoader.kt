/*
 * Loads the current user's details into infoState and copies their teen status into the "is_teen"
 * preference. A 401 response clears infoState and blanks the stored token, ending the local
 * session.
 */
package app.viewmodel.tasks

import android.text.TextUtils
import app.compose.ComposeHelpers
import com.ht.hantang.viewmodel.UserViewModel
import com.welderex.playlet.common.base.BaseApplication
import com.welderex.playlet.network.NetworkResponse

suspend fun userDetailsLoader(viewModel: UserViewModel) {
    val response = viewModel.repository.api.getMyDetails()
    if (response is NetworkResponse.Success) {
        val nonNull = response.data
        if (nonNull != null) {
            viewModel.infoState.value = nonNull.copy()
            // A teenStatus other than "disabled" or "enabled", null included, leaves the stored
            // flag unchanged.
            when {
                TextUtils.equals("disabled", nonNull.teenStatus) ->
                    ComposeHelpers.getSharedPreferences(BaseApplication, "config_sp_name", 0)?.edit()
                        ?.putBoolean("is_teen", false)?.apply()
                TextUtils.equals("enabled", nonNull.teenStatus) ->
                    ComposeHelpers.getSharedPreferences(BaseApplication, "config_sp_name", 0)?.edit()
                        ?.putBoolean("is_teen", true)?.apply()
            }
        }
    }
    // Other errors and codes leave infoState and the token as they were.
    if (response is NetworkResponse.OtherError && response.code == 401) {
        viewModel.infoState.value = null
        ComposeHelpers.getSharedPreferences(BaseApplication, "config_sp_name", 0)?.edit()
            ?.putString("user_token", "")?.apply()
    }
}
