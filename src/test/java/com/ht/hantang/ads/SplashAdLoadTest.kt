/*
 * Checks that SplashLoadCallback reports a failed splash load only through its third lambda. With
 * the SDK's splash flag off, loading through the ad native should count exactly one failure and
 * leave both result lambdas untouched.
 */
package com.ht.hantang.ads

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import ads.SplashLoadCallback
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdSdk
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class SplashAdLoadTest {
    /** No splash ad (the stand-in's default): the app's failure callback runs, so the splash moves on. */
    @Test
    fun failedSplashLoadRunsTheAppsFailureCallback() {
        TTAdSdk.splashAdLoads = false
        var failures = 0
        val results = mutableListOf<Any?>()
        // The first two lambdas add to results and the third counts failures, so each path can be
        // seen on its own.
        val callback = SplashLoadCallback({ results.add(it) }, { results.add(it) }, { failures++ })
        TTAdSdk.getAdManager().createAdNative(ApplicationProvider.getApplicationContext())
            .loadSplashAd(AdSlot.Builder().setCodeId("YOUR_SPLASH_CODE_ID").build(), callback, 3500)
        // Drains posted work so that any callback has run before counting.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, failures)
        assertEquals(emptyList<Any?>(), results)
    }
}
