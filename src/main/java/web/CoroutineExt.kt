@file:JvmName("CoroutineExt")

package web

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import androidx.activity.result.ActivityResultLauncher
import app.compose.sample.FileChooserClient
import app.compose.sample.FixedHeightWebViewClient
import app.compose.sample.NativeNavigationHandler
import app.compose.sample.NativeUtilHandler
import app.compose.sample.WebDownloadListener
import app.compose.sample.InteractiveDramaHandler
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.ht.hantang.viewmodel.MainViewModel
import com.ht.hantang.viewmodel.WelfareViewModel

/**
 * Sets up one of the app's H5 pages (WebActivity, the welfare tab and the story line through
 * WebViewInitializer) and loads [url]:
 * - JavaScript and DOM storage on; the bridge to the page is the BridgeWebView's own;
 * - [height] other than 0 is the view's layout height once a page has loaded (FixedHeightWebViewClient);
 * - the page's file input opens the document picker through [launcher] (none when null), after
 *   [onChooseFile] has taken the page's callback (FileChooserClient); downloads go to WebDownloadListener;
 * - [welfareViewModel] gets the view, so that it can tell the page when it shows again;
 * - the app's native handlers are registered on the bridge (registerNativeHandlers).
 */
@SuppressLint("SetJavaScriptEnabled")
fun setupWebView(
    context: Context,
    url: String,
    webView: BridgeWebView,
    height: Int,
    launcher: ActivityResultLauncher<Intent>?,
    onChooseFile: (ValueCallback<Array<Uri>>) -> Unit,
    welfareViewModel: WelfareViewModel,
    mainViewModel: MainViewModel?,
) {
    webView.settings.javaScriptEnabled = true
    webView.settings.domStorageEnabled = true
    if (height != 0) {
        webView.webViewClient = FixedHeightWebViewClient(webView, height)
    }
    webView.webChromeClient = FileChooserClient(launcher, context, onChooseFile)
    webView.setDownloadListener(WebDownloadListener())
    welfareViewModel.webView = webView
    registerNativeHandlers(webView, mainViewModel)
    webView.loadUrl(url)
}

/** The handlers the app's pages call by name. */
fun registerNativeHandlers(webView: BridgeWebView, mainViewModel: MainViewModel?) {
    webView.registerHandler("getLoginStatus", NativeUtilHandler(0))
    webView.registerHandler("getDeviceInfo", NativeUtilHandler(1))
    webView.registerHandler("handleTokenInvalid", NativeUtilHandler(2))
    webView.registerHandler("downloadFile", NativeUtilHandler(3))
    webView.registerHandler("showLoginPage", NativeNavigationHandler(webView, null, 0))
    webView.registerHandler("navigationTo", NativeNavigationHandler(webView, mainViewModel, 1))
    webView.registerHandler("didSelectEpisode", InteractiveDramaHandler(webView, 0))
    webView.registerHandler("navigationBack", InteractiveDramaHandler(webView, 1))
}
