package com.ht.hantang.start

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.view.WindowManagerGlobal
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.ht.hantang.testing.BackendRule
import com.ht.hantang.testing.ResetUiDispatcherRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The README's start command (`mvn -q test -Dtest=StartHost`; surefire runs it only when named): Robolectric
 * as the app's Android host boots `MyApplication` and the manifest's launcher activity with the backend
 * stand-in running, agrees to the consent dialog, follows each activity the app starts, clicks through the
 * main screen's tabs and saves a PNG of every screen it reaches under target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "xhdpi")
class StartHost {
    @get:Rule(order = 0) val reset = ResetUiDispatcherRule()
    @get:Rule(order = 1) val backend = BackendRule()
    @get:Rule(order = 2) val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val dir = File("target/screens").apply { mkdirs() }

    @Test
    fun start() {
        var scenario = ActivityScenario.launch<Activity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        shot("1-splash-consent")
        compose.onNodeWithText("同意").performClick()
        settle(Duration.ofMillis(1100))
        scenario = follow(scenario) ?: return
        shot("2-main-update-dialog") // the backend stand-in offers a newer version (99.0.0 unless -Dbackend.latestVersion)
        if (compose.onAllNodesWithText("下次再说").fetchSemanticsNodes().isNotEmpty()) {
            compose.onNodeWithText("下次再说").performClick()
            settle(Duration.ofMillis(500))
        }
        shot("3-main-tab0")
        for ((i, tab) in listOf("剧场", "福利", "我的").withIndex()) {
            compose.onNodeWithText(tab).performClick()
            settle(Duration.ofMillis(500))
            shot("${4 + i}-main-tab${i + 1}")
        }
        scenario.close()
    }

    private fun settle(time: Duration) {
        shadowOf(Looper.getMainLooper()).idleFor(time)
        compose.waitForIdle()
        Thread.sleep(300) // the backend answers on its own threads
        shadowOf(Looper.getMainLooper()).idle()
        compose.waitForIdle()
    }

    /** Starts the activity the app asked for last, as the system would, and closes the one it left. */
    private fun follow(from: ActivityScenario<Activity>): ActivityScenario<Activity>? {
        val next = shadowOf(app).nextStartedActivity ?: return null
        println("StartHost: the app starts ${next.component?.className}")
        from.close()
        return ActivityScenario.launch<Activity>(next).also { settle(Duration.ofMillis(500)) }
    }

    /** Draws every window on screen (activity, then dialogs over a dim) into one PNG. */
    private fun shot(name: String) {
        fun <T> windows(field: String) = WindowManagerGlobal::class.java.getDeclaredField(field)
            .apply { isAccessible = true }.get(WindowManagerGlobal.getInstance()) as List<T>
        val views = windows<View>("mViews")
        val params = windows<WindowManager.LayoutParams>("mParams")
        val metrics = app.resources.displayMetrics
        val bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        for ((view, window) in views.zip(params).filter { it.first.isAttachedToWindow && it.first.width > 0 }) {
            var x = 0f
            var y = 0f
            if (window.type != WindowManager.LayoutParams.TYPE_BASE_APPLICATION) { // a dialog: centred, over a dim
                if (window.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
                    canvas.drawColor(Color.argb((window.dimAmount * 255).toInt(), 0, 0, 0))
                }
                x = (bitmap.width - view.width) / 2f
                y = (bitmap.height - view.height) / 2f
            }
            canvas.save()
            canvas.translate(x, y)
            view.draw(canvas)
            canvas.restore()
        }
        File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("StartHost: saved target/screens/$name.png")
    }
}
