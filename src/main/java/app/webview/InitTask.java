/*
 * Builds the owner's delegate web view from the stored context and attributes with a fixed mode of
 * 0, keeps it in initResult, fires onInitialized, then records the time taken since startTime.
 */
package app.webview;

import android.content.Context;
import android.util.AttributeSet;

public final class InitTask implements Runnable {
    public final WebViewCore owner;
    public final Context context;
    public final AttributeSet attrs;
    public final int mode;
    public final long startTime;

    public InitTask(ProxyWebView webViewCore, Context context, AttributeSet attrs, long time) {
        this.owner = webViewCore;
        this.context = context;
        this.attrs = attrs;
        this.mode = 0;
        this.startTime = time;
    }

    @Override
    public final void run() {
        WebViewCore webViewCore = this.owner;
        webViewCore.initResult = webViewCore.createWebView(this.context, this.attrs, this.mode);
        webViewCore.onInitialized();
        // Taken after onInitialized returns, so the callback's own work is counted: a start of
        // 1000 and an end of 1250 give 250.
        webViewCore.elapsedTime = System.currentTimeMillis() - this.startTime;
    }
}
