/*
 * Starts the app under Robolectric and checks three things. The running MyApplication must be what
 * BaseApplication.getContext returns. A newly set-up activity must become the top of
 * ActivityStack. The backend must then receive exactly one page_view event naming that activity.
 * The agree_compliance flag is stored as true before the activity is created.
 */
package com.ht.hantang.core

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import app.activity2.ActivityStack
import app.compose.ComposeHelpers
import com.ht.hantang.MyApplication
import com.ht.hantang.testing.BackendRule
import com.welderex.playlet.common.base.BaseApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The manifest's MyApplication starts, keeps the activity stack and reports page views to /dana. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun applicationStartsAndTracksActivities() {
        val app = ApplicationProvider.getApplicationContext<MyApplication>()
        // The manifest's application instance must be the one the base class hands out as its
        // context.
        assertSame(app, BaseApplication.getContext())
        ComposeHelpers.getSharedPreferences(BaseApplication, "config_sp_name", 0).edit()
            .putBoolean("agree_compliance", true).apply()

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Creating the activity alone must push it onto the stack.
        assertSame(activity, ActivityStack.currentActivity())

        // The event arrives asynchronously, so this polls up to 400 times with 25 ms sleeps (about
        // 10 s), draining the main looper on each pass.
        for (attempt in 0 until 400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (backend.server.events().isNotEmpty()) break
            Thread.sleep(25)
        }
        // single() fails on no event and on more than one, so a duplicate page view also fails.
        val event = backend.server.events().single()
        assertEquals("page_view", event.get("event").asString)
        // Only the suffix is compared, so the name may carry a package prefix.
        assertTrue(event.getAsJsonObject("properties").get("page_name").asString.endsWith("ComponentActivity"))
    }
}
