/*
 * Checks that RewardVideoLoader, passed to loadRewardVideoAd, turns the SDK's reward-video events
 * into the app's own callbacks in the right order. Each callback adds its name to a shared list.
 * The main looper is drained, and the recorded order is then compared.
 */
package com.ht.hantang.ads

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import ads.RewardVideoLoader
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdSdk
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class RewardAdTest {
    /** The loader's arguments in AdActivity's order: error, close, activity, complete, reward. */
    @Test
    fun rewardArrivalReachesTheAppsRewardCallback() {
        // Set before the load so that the load path yields a video rather than an error.
        TTAdSdk.rewardVideoLoads = true
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val calls = mutableListOf<String>()
        val loader = RewardVideoLoader({ _, _ -> calls.add("error") }, { calls.add("close") }, activity,
            { calls.add("complete") }, { calls.add("reward") })
        TTAdSdk.getAdManager().createAdNative(activity)
            .loadRewardVideoAd(AdSlot.Builder().setCodeId("YOUR_REWARD_AD_CODE_ID").build(), loader)
        // Runs the queued main-looper work so that posted callbacks fire before the assertion.
        shadowOf(Looper.getMainLooper()).idle()
        // Complete comes before reward and close comes last; any error call would also break the
        // equality.
        assertEquals(listOf("complete", "reward", "close"), calls)
    }
}
