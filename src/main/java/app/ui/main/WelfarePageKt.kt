/*
 * Shows the welfare web page inside Compose and builds the login data for it. WelfarePage measures
 * the physical screen height and passes it, with a fixed page address, to WelfarePageWebView. That
 * function keeps one bridge web view across recompositions and tells the welfare view model the
 * view will appear on each resume and tab change. WebViewInitializer sets the view up inside
 * AndroidView, and createLoginInfo builds the login JSON from the saved token.
 */
@file:JvmName("WelfarePageKt")

package app.ui.main

import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Point
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.ht.hantang.page.WelfareWebViewDisposable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.ht.hantang.viewmodel.MainViewModel
import com.ht.hantang.viewmodel.WelfareViewModel
import com.welderex.playlet.common.base.BaseApplication
import app.activity2.ActivityStack
import org.json.JSONObject

@Composable
fun WelfarePage(mainViewModel: MainViewModel) {
    val context = BaseApplication.getContext()
    val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
    val screenHeight = if (wm != null) {
        val p = Point()
        wm.defaultDisplay.getRealSize(p)
        p.y
    } else -1
    WelfarePageWebView(
        modifier = Modifier,
        url = "https://h5.example/benefit/center",
        height = screenHeight,
        model = mainViewModel
    )
}

/**
 * The default welfareViewModel comes from the main activity's store, so callers using that owner
 * get the same instance.
 */
@Composable
fun WelfarePageWebView(
    modifier: Modifier = Modifier,
    url: String,
    height: Int = 0,
    model: MainViewModel?,
    welfareViewModel: WelfareViewModel = viewModel(
        viewModelStoreOwner = ActivityStack.findMainActivity() as ViewModelStoreOwner
    ),
    onTabTouchListener: View.OnTouchListener? = null
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current

    // The web view is created once per composition; web contents debugging is on only in
    // debuggable builds.
    val webView = remember {
        BridgeWebView(context).apply {
            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false
            settings.javaScriptEnabled = true
            WebView.setWebContentsDebuggingEnabled((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        }
    }

    // With no model, no effect is installed. The effect restarts on each new tab, and tabs 1 and 2
    // (theater, welfare) call notifyViewWillAppear.
    model?.tabFlow?.collectAsStateWithLifecycle()?.let { state ->
        LaunchedEffect(state.value) {
            WelfareRefreshCoroutine(welfareViewModel, state)
        }
    }

    // The effect restarts when the lifecycle owner changes; the returned WelfareWebViewDisposable
    // is the cleanup run when it leaves.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, e -> if (e == Lifecycle.Event.ON_RESUME) welfareViewModel.notifyViewWillAppear() }
        lifecycleOwner.lifecycle.addObserver(observer)
        WelfareWebViewDisposable(webView, lifecycleOwner, observer)
    }

    // The factory runs once when AndroidView is created, and its result is cast to BridgeWebView.
    AndroidView(
        factory = { WebViewInitializer(onTabTouchListener, webView, url, height, welfareViewModel, model).invoke(it) as BridgeWebView },
        modifier = modifier.fillMaxSize()
    )
}

/**
 * isLogin is true only for a non-blank saved token; putOpt leaves the token key out when token is
 * null.
 */
fun createLoginInfo(): JSONObject {
    val info = JSONObject()
    val sp = BaseApplication.getContext().getSharedPreferences("config_sp_name", Context.MODE_PRIVATE)
    val token = sp?.getString("user_token", "")
    val isLogin = !token.isNullOrBlank()
    info.putOpt("isLogin", isLogin)
    info.putOpt("token", token)
    return info
}
