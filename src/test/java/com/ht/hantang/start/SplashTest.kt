/*
 * Launches SplashActivity under Robolectric with the backend rule running and checks the consent
 * flow, which is stored in shared preferences under agree_compliance. Each test either leaves the
 * flag unset, so the consent dialog appears, or commits it (and is_teen) before launch to take the
 * later paths. nextScreen advances the main looper by 1.1 s so the countdown runs out. It then
 * asserts the activity is finishing and returns the class name of the activity it started, or null
 * when none was started.
 */
package com.ht.hantang.start

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import ads.ShareHelper
import app.compose.ComposeHelpers
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.ht.hantang.SplashActivity
import com.ht.hantang.testing.BackendRule
import com.ht.hantang.testing.ResetUiDispatcherRule
import com.umeng.commonsdk.UMConfigure
import com.welderex.playlet.common.base.BaseApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The launcher activity's consent dialog, SDK start-up and the way on to the main screen. */
@RunWith(RobolectricTestRunner::class)
class SplashTest {
    @get:Rule(order = 0) val reset = ResetUiDispatcherRule()
    @get:Rule(order = 1) val backend = BackendRule()
    @get:Rule(order = 2) val compose = createEmptyComposeRule()

    /**
     * Opens the preferences file the app reads at start; mode 0 is Context.MODE_PRIVATE, and tests
     * write here before launch to choose the start path.
     */
    private fun prefs() = ComposeHelpers.getSharedPreferences(BaseApplication, "config_sp_name", 0)

    /** Runs the splash until it moves on (the ad stand-in has no splash ad: fail, then the 1 s countdown). */
    private fun nextScreen(scenario: ActivityScenario<SplashActivity>): String? {
        // 1100 ms is 100 ms past the one-second countdown, so the move to the next screen has been
        // posted and run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        scenario.onActivity { assertTrue(it.isFinishing) }
        return shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity?.component?.className
    }

    @Test
    fun firstStartShowsConsentAndAgreeingStartsSdksAndMovesOn() {
        val scenario = ActivityScenario.launch(SplashActivity::class.java)
        compose.onNodeWithText("个人信息保护指引").assertExists()
        compose.onNodeWithText("同意").performClick()
        compose.waitForIdle()

        // Agreeing must both persist the flag and start the ad, analytics and share SDKs; each of
        // these is checked through the SDK's own state.
        assertTrue(prefs().getBoolean("agree_compliance", false))
        assertTrue(TTAdSdk.isInitSuccess())
        assertTrue(UMConfigure.initialized)
        assertNotNull(ShareHelper.wxApi)
        assertEquals("com.ht.hantang.view.MainActivity", nextScreen(scenario))
    }

    @Test
    fun laterStartSkipsConsent() {
        // commit() writes synchronously, so the flag is already stored when the activity reads it
        // at launch.
        prefs().edit().putBoolean("agree_compliance", true).commit()
        val scenario = ActivityScenario.launch(SplashActivity::class.java)
        compose.onNodeWithText("个人信息保护指引").assertDoesNotExist()
        // Checks the activity's own dialog state as well as the missing node, so a dialog that is
        // merely not drawn cannot pass.
        scenario.onActivity { assertFalse(it.showComplianceDialog.value) }
        assertEquals("com.ht.hantang.view.MainActivity", nextScreen(scenario))
    }

    @Test
    fun teenModeStartsOnTheTeenHome() {
        prefs().edit().putBoolean("agree_compliance", true).putBoolean("is_teen", true).commit()
        val scenario = ActivityScenario.launch(SplashActivity::class.java)
        // With is_teen also set, the splash starts WelvoMexDetailsActivity instead of
        // MainActivity.
        assertEquals("com.ht.hantang.view.welvomex.WelvoMexDetailsActivity", nextScreen(scenario))
    }

    @Test
    fun disagreeingClosesTheApp() {
        val scenario = ActivityScenario.launch(SplashActivity::class.java)
        compose.onNodeWithText("不同意").performClick()
        compose.waitForIdle()
        // The flag stays false, so a later start would show the consent dialog again, as in the
        // first test.
        assertFalse(prefs().getBoolean("agree_compliance", false))
        scenario.onActivity { assertTrue(it.isFinishing) }
    }
}
