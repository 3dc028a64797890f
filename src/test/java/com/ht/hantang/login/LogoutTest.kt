/*
 * Logs in on the server, stores the token, and calls UserViewModel.logout with a WelfareViewModel
 * built on the same Retrofit instance. Afterwards three things must hold: the stored token is the
 * empty string, the server no longer knows that token, and a toast reports success.
 */
package com.ht.hantang.login

import android.os.Looper
import app.compose.ComposeHelpers
import com.ht.hantang.testing.BackendRule
import com.ht.hantang.viewmodel.UserViewModel
import com.ht.hantang.viewmodel.WelfareViewModel
import com.welderex.playlet.common.base.BaseApplication
import com.welderex.playlet.network.module.NetworkModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import repository.UserRepository
import repository.WelfareRepository

/** The settings dialog's log out (UserViewModel.logout) ends the token on the server and in the app. */
@RunWith(RobolectricTestRunner::class)
class LogoutTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun logoutClearsTheTokenOnBothSides() {
        val prefs = ComposeHelpers.getSharedPreferences(BaseApplication, "config_sp_name", 0)
        val token = backend.server.login("13800000009")
        // commit stores the token synchronously, before any request is built.
        prefs.edit().putString("user_token", token).commit()
        val retrofit = NetworkModule.provideBaseRetrofit(NetworkModule.provideOkHttpClient())
        val vm = UserViewModel(UserRepository(NetworkModule.provideUserService(retrofit)))
        // Confirms the session exists before logout, so the later null check shows that logout
        // removed it.
        assertNotNull(backend.server.user(token))

        vm.logout(WelfareViewModel(WelfareRepository(NetworkModule.provideWelfareService(retrofit))))
        // Polls up to 200 × 25 ms for the app to empty the token, draining the main looper on each
        // pass.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (prefs.getString("user_token", null) == "") break
            Thread.sleep(25)
        }
        assertEquals("", prefs.getString("user_token", null))
        // user(token) returning null means the server dropped that session.
        assertNull(backend.server.user(token))
        assertEquals("退出登录成功", ShadowToast.getTextOfLatestToast())
    }
}
