/*
 * Robolectric tests for the web screen. They check that it loads the URL and shows the title that
 * its starter put into the intent, and that back steps through the WebView's history before the
 * activity finishes.
 */
package com.ht.hantang.web

import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.ht.hantang.view.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebActivityTest {
    private val page = "https://h5.example/static/userServiceAgreement.html"

    /** Starts WebActivity the way its callers do (the companion's starter) and runs it up to resumed. */
    private fun open(url: String, title: String): WebActivity {
        val app = ApplicationProvider.getApplicationContext<Application>()
        WebActivity.start(app, url, title)
        // Robolectric does not launch activities from startActivity; the shadow application
        // records the intent, so the test builds the activity from exactly the extras start put
        // there.
        val intent = shadowOf(app).nextStartedActivity
        // setup runs create, start and resume in turn, so the binding and the page load exist
        // before any assert reads them.
        return Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
    }

    @Test
    fun loadsTheUrlItWasStartedWithAndShowsTheTitle() {
        val binding = open(page, "用户协议").mDataBinding
        assertEquals(page, shadowOf(binding.webViewViewLayout).lastLoadedUrl)
        assertEquals(View.VISIBLE, binding.topBar.visibility)
        assertEquals("用户协议", binding.titleText.text.toString())
    }

    @Test
    fun backGoesBackInThePageHistoryBeforeClosing() {
        val activity = open(page, "用户协议")
        val webView = activity.mDataBinding.webViewViewLayout
        // the page's own navigation (Robolectric's WebView keeps the history it is given)
        shadowOf(webView).pushEntryToHistory(page)
        shadowOf(webView).pushEntryToHistory("https://h5.example/static/privacyPolicy.html")

        // With two history entries, the first back press returns to the agreement page instead of
        // closing, so the activity must not be finishing yet.
        activity.onBackPressed()
        assertEquals(page, webView.url)
        assertFalse(activity.isFinishing)

        // Now at the first entry there is nothing to go back to, so the second press is expected
        // to finish the activity.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
