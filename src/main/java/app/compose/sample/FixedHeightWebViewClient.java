/*
 * A JS-bridge WebView client that pins the WebView's layout height to the value given at
 * construction each time a page finishes loading.
 */
package app.compose.sample;

import android.view.ViewGroup;
import android.webkit.WebView;

import com.github.lzyzsd.jsbridge.BridgeWebViewClient;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import kotlin.jvm.internal.Intrinsics;

public final class FixedHeightWebViewClient extends BridgeWebViewClient {
    public final int height;

    public FixedHeightWebViewClient(BridgeWebView view, int height) {
        super(view);
        this.height = height;
    }

    @Override
    public final void onPageFinished(WebView webViewFinished, String url) {
        Intrinsics.checkNotNullParameter(webViewFinished, "webViewFinished");
        super.onPageFinished(webViewFinished, url);
        // Runs after the bridge's own page-finished handling; the view must already have layout
        // params by then, or setting the height fails.
        ViewGroup.LayoutParams layoutParams = webViewFinished.getLayoutParams();
        layoutParams.height = height;
        webViewFinished.setLayoutParams(layoutParams);
    }
}
