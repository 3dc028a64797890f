/*
 * Robolectric tests for the Compose-hosted web screen. Each test starts it through the companion's
 * start and launches an ActivityScenario from the intent Robolectric recorded. It then finds the
 * jsbridge WebView by walking the window's view tree. The first test checks the title text and the
 * loaded URL. The second feeds raw bridge messages into the WebView, as the page would, and checks
 * what the registered handlers do.
 */
package com.ht.hantang.web

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.ht.hantang.testing.ResetUiDispatcherRule
import com.ht.hantang.view.WebComposeActivity
import com.ht.hantang.view.cashout.CashOutActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebComposeActivityTest {
    /**
     * The lower order makes this the outer rule, so it wraps the compose rule at order 1. It acts
     * before that rule sets up and after it tears down.
     */
    @get:Rule(order = 0)
    val reset = ResetUiDispatcherRule()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    /**
     * Depth-first search that checks a view before its children and returns the first
     * BridgeWebView met, or null when the tree holds none.
     */
    private fun findWebView(view: View): BridgeWebView? = when (view) {
        is BridgeWebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun loadsTheUrlItWasStartedWithAndShowsTheTitle() {
        val page = "https://h5.example/storyline?videoId=3&episodeNo=2"
        val app = ApplicationProvider.getApplicationContext<Application>()
        WebComposeActivity.start(app, page, "剧情线")
        // use closes the scenario when the block ends, even when an assert inside it throws.
        ActivityScenario.launch<WebComposeActivity>(shadowOf(app).nextStartedActivity).use { scenario ->
            compose.onNodeWithText("剧情线").assertIsDisplayed()
            scenario.onActivity {
                assertEquals(page, shadowOf(findWebView(it.window.decorView)).lastLoadedUrl)
            }
        }
    }

    /** Handlers registered by setupWebView: navigationTo "withdraw" opens cash-out; getLoginStatus answers the page. */
    @Test
    fun aPagesHandlerCallsOpenCashOutAndAnswer() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        WebComposeActivity.start(app, "https://h5.example/welfare", "福利")
        ActivityScenario.launch<WebComposeActivity>(shadowOf(app).nextStartedActivity).use { scenario ->
            scenario.onActivity {
                // handlerName selects the registered handler and callbackId names the slot an
                // answer goes to. data is itself a JSON string nested in the message, here
                // {"page":"withdraw"}.
                findWebView(it.window.decorView)!!.handleMessageFromJs(
                    """{"handlerName":"navigationTo","callbackId":"cb1","data":"{\"page\":\"withdraw\"}"}""")
            }
            // This is read after onActivity returns, once the handler has run. The next recorded
            // start must target CashOutActivity.
            assertEquals(CashOutActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
            // A handler that answers: getLoginStatus sends the login info back under the page's callback id.
            scenario.onActivity {
                val webView = findWebView(it.window.decorView)!!
                webView.handleMessageFromJs("""{"handlerName":"getLoginStatus","callbackId":"cb2"}""")
                // The answer is matched only as raw text: any queued outgoing message carrying
                // responseId cb2 passes, whatever its data holds.
                assertTrue(webView.outgoingMessages.any { m -> m.contains("\"responseId\":\"cb2\"") })
            }
        }
    }
}
