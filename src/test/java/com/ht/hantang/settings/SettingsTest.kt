/*
 * Opens the settings, privacy-manager and about pages, checking the intents their rows start, the
 * cache size display and clearing, and the version label. The rule chain fixes the order: the
 * dispatcher reset wraps the backend rule, which wraps the compose rule. Before each test a
 * ComponentActivity is created from an Intent naming MainActivity and given a WelfareViewModel,
 * because the settings page takes that view model from the page below it. After each test the
 * static ActivityStack is emptied. Row clicks go through tap, which scrolls when the page scrolls
 * and returns the next started intent.
 */
package com.ht.hantang.settings

import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.compose.ComposeHelpers
import com.ht.hantang.AppConstants
import com.ht.hantang.testing.BackendRule
import com.ht.hantang.testing.ResetUiDispatcherRule
import com.ht.hantang.view.PrivacyManagerActivity
import com.ht.hantang.view.SettingActivity
import com.ht.hantang.view.SettingCommonActivity
import com.ht.hantang.view.WebActivity
import com.ht.hantang.view.welvomex.WelvoMexActivity
import com.ht.hantang.viewmodel.WelfareViewModel
import com.welderex.playlet.common.base.BaseApplication
import com.welderex.playlet.network.module.NetworkModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import app.activity2.ActivityStack
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import repository.WelfareRepository
import coil.imageLoader
import java.io.File

/** The settings rows, the cache row, the privacy rows and about. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val backend = BackendRule()
    private val compose = createEmptyComposeRule()

    @get:Rule
    val rules: TestRule = RuleChain.outerRule(ResetUiDispatcherRule()).around(backend).around(compose)

    private val context get() = ApplicationProvider.getApplicationContext<Context>()
    private val prefs get() = ComposeHelpers.getSharedPreferences(BaseApplication, "config_sp_name", 0)

    /** The settings page takes the welfare view model of the main page below it on the stack. */
    private lateinit var main: ComponentActivity

    @Before
    fun mainPageBelow() {
        // The activity class is ComponentActivity while the Intent names MainActivity; setup()
        // takes it through create, start and resume.
        main = Robolectric.buildActivity(ComponentActivity::class.java,
            Intent().setClassName(context, "com.ht.hantang.view.MainActivity")).setup().get()
        val retrofit = NetworkModule.provideBaseRetrofit(NetworkModule.provideOkHttpClient())
        // A factory is needed because WelfareViewModel takes a repository; the model is kept in
        // main's ViewModelStore, where the settings page takes it from.
        ViewModelProvider(main, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                WelfareViewModel(WelfareRepository(NetworkModule.provideWelfareService(retrofit))) as T
        })[WelfareViewModel::class.java]
    }

    /** The activity stack is static: leave no stand-in main page for the next test class. */
    @After
    fun done() {
        ActivityStack.activities.clear()
    }

    /** Scrolls the settings list (if the page has one) to the row and taps it. */
    private fun tapRow(row: String) {
        // Pages without a scrollable list show all their rows already, so the scroll is skipped.
        if (compose.onAllNodes(hasScrollAction()).fetchSemanticsNodes().isNotEmpty())
            compose.onNode(hasScrollAction()).performScrollToNode(hasText(row))
        compose.onNodeWithText(row).performClick()
    }

    /**
     * Returns the first intent started from this scenario's activity after the click, and fails on
     * the null assertion if the row started nothing.
     */
    private fun tap(scenario: ActivityScenario<out ComponentActivity>, row: String): Intent {
        tapRow(row)
        compose.waitForIdle()
        var next: Intent? = null
        scenario.onActivity { next = shadowOf(it).nextStartedActivity }
        return next!!
    }

    @Test
    fun settingsRowsOpenTheirTargets() {
        // commit rather than apply, so the write has finished before SettingActivity launches.
        prefs.edit().putString("user_token", backend.server.login("13833334444")).commit()
        ActivityScenario.launch(SettingActivity::class.java).use { s ->
            tap(s, "用户协议").let {
                assertEquals(WebActivity::class.java.name, it.component!!.className)
                assertEquals(AppConstants.userAgreementUrl, it.getStringExtra("url"))
            }
            tap(s, "隐私管理").let {
                assertEquals(PrivacyManagerActivity::class.java.name, it.component!!.className)
                // The privacy manager takes an int title_key, 0 here, while the about page takes a
                // string one.
                assertEquals(0, it.getIntExtra("title_key", -1))
            }
            assertEquals(WelvoMexActivity::class.java.name, tap(s, "青少年模式").component!!.className)
            tap(s, "关于我们").let {
                assertEquals(SettingCommonActivity::class.java.name, it.component!!.className)
                assertEquals("关于我们", it.getStringExtra("title_key"))
            }
        }
    }

    @Test
    fun clearCacheEmptiesTheCacheFolder() {
        // Earlier tests of the run may have cached images (the image loader outlives them): start from empty caches.
        context.cacheDir.deleteRecursively()
        context.externalCacheDir?.deleteRecursively()
        context.imageLoader.memoryCache?.clear()
        context.imageLoader.diskCache?.clear()
        // 2048 bytes under cacheDir/img, which the row is expected to show as 2.00K (2048 / 1024 =
        // 2.00).
        File(context.cacheDir, "img").mkdirs()
        File(context.cacheDir, "img/a.bin").writeBytes(ByteArray(2048))
        ActivityScenario.launch(SettingActivity::class.java).use {
            compose.onNode(hasScrollAction()).performScrollToNode(hasText("清除系统缓存"))
            compose.onNodeWithText("2.00K").assertExists()
            tapRow("清除系统缓存")
            compose.onNodeWithText("确定").performClick()
            compose.waitForIdle()
            // Confirming clears the whole cacheDir, not just the img folder created above.
            assertTrue(context.cacheDir.listFiles().isNullOrEmpty())
            // After clearing, the size reads 0.0B, a different format from 2.00K.
            compose.onNodeWithText("0.0B").assertExists()
        }
    }

    @Test
    fun privacyRowsOpenTheirPages() {
        // title_key 1 is expected to open the privacy page that holds the third-party SDK row.
        val intent = Intent(context, PrivacyManagerActivity::class.java).putExtra("title_key", 1)
        ActivityScenario.launch<PrivacyManagerActivity>(intent).use { s ->
            val row = context.getString(2131755327)
            val next = tap(s, row)
            assertEquals(WebActivity::class.java.name, next.component!!.className)
            assertEquals(AppConstants.thirdSdkUrl, next.getStringExtra("url"))
        }
    }

    @Test
    fun aboutShowsTheAppsVersion() {
        // versionName comes from the package info Robolectric builds for the app, and it must not
        // be blank for the label check to mean anything.
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName!!
        assertTrue(version.isNotBlank())
        val intent = Intent(context, SettingCommonActivity::class.java).putExtra("title_key", "关于我们")
        ActivityScenario.launch<SettingCommonActivity>(intent).use {
            compose.onNodeWithText("Ver $version").assertExists()
            compose.onNodeWithText("检查更新").assertExists()
        }
    }
}
