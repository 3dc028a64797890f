/*
 * Calls PlayViewModel's like, collect and chase methods directly, with no UI, and checks both the
 * flows the view model exposes and the counts in the server's user record. Results are awaited by
 * idling the main looper between short sleeps. Turning all three on and then off must take each
 * count from 0 to 1 and back to 0, with the three flows reading true and then false.
 */
package com.ht.hantang.play

import android.os.Looper
import app.compose.ComposeHelpers
import com.ht.hantang.testing.BackendRule
import com.ht.hantang.viewmodel.PlayViewModel
import com.welderex.playlet.common.base.BaseApplication
import com.welderex.playlet.network.module.NetworkModule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import repository.PlayRepository

/** The play menu's saves go through PlayViewModel to the backend, and its flags follow. */
@RunWith(RobolectricTestRunner::class)
class PlayActionsTest {
    @get:Rule val backend = BackendRule()

    private fun playViewModel() = PlayViewModel(PlayRepository(NetworkModule.providePlayService(
        NetworkModule.provideBaseRetrofit(NetworkModule.provideOkHttpClient()))))

    /**
     * Up to 400 rounds of idling and 25 ms sleeps, about 10 s; it returns quietly on timeout, so a
     * miss surfaces as the count assertion that follows.
     */
    private fun idleUntil(done: () -> Boolean) {
        for (attempt in 0 until 400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    /**
     * Size of the named JSON array on the user record for the phone that logged in.
     */
    private fun count(list: String) = backend.server.user("13800000005")!!.getAsJsonArray(list).size()

    @Test
    fun likeCollectChaseToggleOnTheServerAndBack() {
        ComposeHelpers.getSharedPreferences(BaseApplication, "config_sp_name", 0).edit()
            .putString("user_token", backend.server.login("13800000005")).apply()
        val vm = playViewModel()
        vm.likeVideo(2, true, 3, "")
        vm.collectVideo(2, true, 3, "电视剧", "")
        vm.chaseVideo(true, 3, 2)
        // The token was written before the view model was built, so its calls go out as this
        // phone's user.
        idleUntil { vm.playFlow.value == true && vm.progressFlow.value == true && vm.chaseFlow.value == true }
        assertEquals(listOf(1, 1, 1), listOf(count("likes"), count("collects"), count("chases")))

        vm.likeVideo(2, false, 3, "")
        vm.collectVideo(2, false, 3, "电视剧", "")
        vm.chaseVideo(false, 3, 2)
        idleUntil { vm.playFlow.value == false && vm.progressFlow.value == false && vm.chaseFlow.value == false }
        assertEquals(listOf(0, 0, 0), listOf(count("likes"), count("collects"), count("chases")))
    }
}
