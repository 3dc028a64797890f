/*
 * Drives requests from UserViewModel through UserRepository and the NetworkModule-built Retrofit
 * service to the server run by BackendRule. It checks how success, an unknown token and a business
 * error reach the app. The token lives in config_sp_name under user_token, and tests seed it
 * before building the view model. idleUntil pumps the main looper so that results posted there
 * become visible. The last two tests call the OkHttp client and the Retrofit converter directly.
 */
package com.ht.hantang.core

import android.os.Looper
import app.compose.ComposeHelpers
import app.viewmodel.tasks.SendLoginCodeAction
import com.ht.hantang.testing.BackendRule
import com.ht.hantang.viewmodel.UserViewModel
import com.welderex.playlet.common.base.BaseApplication
import com.welderex.playlet.common.entity.UserInfo
import com.welderex.playlet.network.module.NetworkModule
import com.google.gson.reflect.TypeToken
import com.welderex.playlet.common.entity.EpisodeBean
import com.welderex.playlet.network.NetworkResponse
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import repository.UserRepository

/** View model → task → repository → Retrofit service → the backend stand-in, and the error paths. */
@RunWith(RobolectricTestRunner::class)
class NetworkPathTest {
    @get:Rule val backend = BackendRule()

    /**
     * A getter, so each use fetches the preferences anew.
     */
    private val prefs get() = ComposeHelpers.getSharedPreferences(BaseApplication, "config_sp_name", 0)

    /**
     * Builds the whole chain on each call, so each test gets its own client, Retrofit instance and
     * repository.
     */
    private fun userViewModel() = UserViewModel(UserRepository(NetworkModule.provideUserService(
        NetworkModule.provideBaseRetrofit(NetworkModule.provideOkHttpClient()))))

    /**
     * Gives up silently after 400 passes (about 10 s); the assertion that follows then reports the
     * failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        for (attempt in 0 until 400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    @Test
    fun userDetailsComeFromTheServer() {
        // The token from the server's login is the one an authenticated request must carry.
        prefs.edit().putString("user_token", backend.server.login("13800000001")).apply()
        val vm = userViewModel()
        vm.loadUserInfo()
        // infoState stays null until the response has been handled.
        idleUntil { vm.infoState.value != null }
        val info = vm.infoState.value as UserInfo
        assertEquals(backend.server.user("13800000001")!!.get("nickname").asString, info.nickname)
    }

    @Test
    fun unauthorisedClearsTheToken() {
        // The server never issued this token, so it rejects the user request as unauthorised.
        prefs.edit().putString("user_token", "no-such-token").apply()
        val vm = userViewModel()
        vm.loadUserInfo()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        // The app empties the token rather than removing it, so the stored value is "", not null.
        assertEquals("", prefs.getString("user_token", null))
        assertEquals("未登录或登录过期，请重新登录。", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun businessErrorShowsItsMessage() {
        // "123" is not a valid phone number; the test expects the error message to be shown as a
        // toast.
        runBlocking { SendLoginCodeAction(userViewModel(), "123") }
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aGetWithABareQueryFlagStillGoesOut() {
        // The trailing debug flag has no value; the call must still go out and return HTTP 200.
        val request = Request.Builder().url(backend.server.baseUrl() + "episode/refresh?pageNum=1&pageSize=10&debug").build()
        NetworkModule.provideOkHttpClient().newCall(request).execute().use { assertEquals(200, it.code) }
    }

    @Test
    fun successWithoutDataGivesNullForATypedEndpoint() {
        // The TypeToken keeps the generic type, so the converter knows to build
        // NetworkResponse<EpisodeBean?>.
        val type = object : TypeToken<NetworkResponse<EpisodeBean?>>() {}.type
        val converter = NetworkModule.provideBaseRetrofit(NetworkModule.provideOkHttpClient())
            .responseBodyConverter<NetworkResponse<EpisodeBean?>>(type, arrayOf())
        // Code 0 with null data must become Success holding null, not an error.
        val response = converter.convert("{\"code\":0,\"message\":\"success\",\"data\":null}".toResponseBody())
        assertNull((response as NetworkResponse.Success).data)
    }
}
