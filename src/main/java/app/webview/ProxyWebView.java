/*
 * Presents a view that stands in for a web view before the real one exists. Each call goes
 * straight to the delegate in core once it is set. Until then, while state reads below 3, the call
 * is wrapped in a small task and queued for the main thread. A call that arrives with no delegate
 * and state at 3 or more is dropped. Alpha, background colour, overscroll and visibility are also
 * applied to the proxy itself through super. View-level calls use View.post, while settings and
 * client hooks go through the shared main-thread handler. Getters answer 0, an empty string or
 * null until the delegate exists.
 */
package app.webview;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.ads.tasks.ActionTask;
import app.ads.tasks.DispatchRunnable;
import app.ads.tasks.TaskRunner;
import app.browser.TouchEventListener;
import app.browser.WebViewApi;
import app.display.LayerTypeTask;
import app.util.MainThread;

public abstract class ProxyWebView extends WebViewCore implements WebViewApi {
    public ProxyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Queues onto the handler from MainThread rather than onto this view, so these tasks do not go
     * through the view's own message queue.
     */
    public static void runOnUiThread(Runnable r) {
        MainThread.handler().post(r);
    }

    @Override
    public final void dispatch(String str, String fileName, Object fileContent) {
        // dispatch is never deferred: without a delegate the call is discarded whatever the state.
        if (core != null) {
            core.dispatch(str, fileName, fileContent);
        }
    }

    @Override
    public final void addJavascriptInterface(Object obj, String str) {
        if (core != null) {
            core.addJavascriptInterface(obj, str);
            return;
        }
        if (state.get() < 3) {
            // The object and its name travel in a DispatchRunnable with code 11.
            // evaluateJavascript uses code 12 with the same task type.
            runOnUiThread(new DispatchRunnable(11, this, obj, str));
        }
    }

    @Override
    public final void computeScroll() {
        if (core != null) {
            core.computeScroll();
        } else if (state != null && state.get() < 3) {
            post(new TaskRunner(this, 14));
        }
    }

    @Override
    public void destroy() {
        // Adds nothing beyond the superclass teardown.
        super.destroy();
    }

    @Override
    public final void evaluateJavascript(String str, ValueCallback valueCallback) {
        if (core != null) {
            core.evaluateJavascript(str, valueCallback);
            return;
        }
        if (state.get() < 3) {
            runOnUiThread(new DispatchRunnable(12, this, str, valueCallback));
        }
    }

    @Override
    public int getContentHeight() {
        // Reports 0 before the delegate exists, the same value a real empty page could give.
        return core != null ? core.getContentHeight() : 0;
    }

    @Override
    public int getProgress() {
        return core != null ? core.getProgress() : 0;
    }

    @Override
    public String getUrl() {
        // Empty string, not null, while no delegate exists.
        return core != null ? core.getUrl() : "";
    }

    @Override
    public String getUserAgentString() {
        return core != null ? core.getUserAgentString() : "";
    }

    @Override
    public View getView() {
        // Returns the proxy itself, so this object is what callers place in a layout.
        return this;
    }

    @Override
    public WebView getWebView() {
        if (core != null) {
            return core.getWebView();
        }
        // When waiting is disallowed the answer is null at once, with no blocking.
        if (WebViewCore.isWaitDisallowed()) {
            return null;
        }
        // Waits up to 500 ms for the delegate to be created.
        long sleepTime = 500;
        while (this.state.get() < 3) {
            if (sleepTime <= 0) {
                break;
            }
            try {
                Thread.sleep(10L);
                sleepTime -= 10;
            } catch (Exception exception) {}
        }
        // Even after the wait, core may still be null, which gives null.
        return core != null ? core.getWebView() : null;
    }

    @Override
    public final void loadUrl(String url) {
        if (core != null) {
            core.loadUrl(url);
            return;
        }
        if (state.get() < 3) {
            // StringTask takes code 1 here. setDefaultTextEncodingName and setUserAgentString use
            // 0 and 2 with the same task type, so the code is all that separates the three.
            runOnUiThread(new StringTask(this, url, 1));
        }
    }

    @Override
    public final void onResume() {
        if (core != null) {
            core.onResume();
        }
    }

    @Override
    public void setAllowFileAccess(boolean enabled) {
        if (core != null) {
            core.setAllowFileAccess(enabled);
            return;
        }
        if (state.get() < 3) {
            // Besides the flag and this proxy, the task gets only the code. Each SettingTask call
            // in this class uses a different code, 0 through 16.
            runOnUiThread(new SettingTask(7, enabled, this));
        }
    }

    @Override
    public void setAllowFileAccessFromFileURLs(boolean flag) {
        if (core != null) {
            core.setAllowFileAccessFromFileURLs(flag);
            return;
        }
        if (state.get() < 3) {
            runOnUiThread(new SettingTask(9, flag, this));
        }
    }

    @Override
    public void setAllowUniversalAccessFromFileURLs(boolean flag) {
        if (core != null) {
            core.setAllowUniversalAccessFromFileURLs(flag);
            return;
        }
        if (state.get() < 3) {
            runOnUiThread(new SettingTask(10, flag, this));
        }
    }

    @Override
    public void setAlpha(float alpha) {
        // super runs first, so the proxy shows the new alpha at once while the delegate's copy may
        // still be pending.
        super.setAlpha(alpha);
        if (core != null) {
            core.setAlpha(alpha);
        } else if (state != null && state.get() < 3) {
            post(new FloatTask(this, alpha, 0));
        }
    }

    @Override
    public void setAppCacheEnabled(boolean enabled) {
        if (core != null) {
            core.setAppCacheEnabled(enabled);
            return;
        }
        if (state.get() < 3) {
            runOnUiThread(new SettingTask(15, enabled, this));
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
        if (core != null) {
            core.setBackgroundColor(color);
        } else if (state != null && state.get() < 3) {
            // IntTask calls in this class use codes 0 to 6, one per integer setter. The colour
            // goes with code 2.
            post(new IntTask(this, color, 2));
        }
    }

    @Override
    public void setBackgroundResource(int resid) {
        // Unlike setBackgroundColor, the proxy's own background is left unchanged. Only the
        // delegate gets the resource, now or later.
        if (core != null) {
            core.setBackgroundResource(resid);
        } else if (state != null && state.get() < 3) {
            post(new IntTask(this, resid, 5));
        }
    }

    @Override
    public void setBlockNetworkImage(boolean flag) {
        if (core != null) {
            core.setBlockNetworkImage(flag);
            return;
        }
        if (state.get() < 3) {
            runOnUiThread(new SettingTask(8, flag, this));
        }
    }

    @Override
    public void setBuiltInZoomControls(boolean flag) {
        if (core != null) {
            core.setBuiltInZoomControls(flag);
            return;
        }
        if (state.get() < 3) {
            runOnUiThread(new SettingTask(3, flag, this));
        }
    }

    @Override
    public void setCacheMode(int mode) {
        if (core != null) {
            core.setCacheMode(mode);
            return;
        }
        if (state.get() < 3) {
            // Cache mode carries an int, so it uses IntTask with code 6 rather than SettingTask.
            runOnUiThread(new IntTask(this, mode, 6));
        }
    }

    @Override
    public void setDatabaseEnabled(boolean flag) {
        if (core != null) {
            core.setDatabaseEnabled(flag);
            return;
        }
        if (state.get() < 3) {
            runOnUiThread(new SettingTask(5, flag, this));
        }
    }

    @Override
    public void setDefaultFontSize(int size) {
        if (core != null) {
            core.setDefaultFontSize(size);
            return;
        }
        if (state.get() < 3) {
            runOnUiThread(new IntTask(this, size, 0));
        }
    }

    @Override
    public void setDefaultTextEncodingName(String encoding) {
        if (core != null) {
            core.setDefaultTextEncodingName(encoding);
            return;
        }
        if (state.get() < 3) {
            runOnUiThread(new StringTask(this, encoding, 0));
        }
    }

    @Override
    public void setDisplayZoomControls(boolean flag) {
        if (core != null) {
            core.setDisplayZoomControls(flag);
            return;
        }
        if (state.get() < 3) {
            runOnUiThread(new SettingTask(14, flag, this));
        }
    }

    @Override
    public void setDomStorageEnabled(boolean flag) {
        if (core != null) {
            core.setDomStorageEnabled(flag);
            return;
        }
        if (state.get() < 3) {
            runOnUiThread(new SettingTask(2, flag, this));
        }
    }

    @Override
    public void setDownloadListener(DownloadListener listener) {
        if (core != null) {
            core.setDownloadListener(listener);
            return;
        }
        if (state.get() < 3) {
            // Object-valued setters use ActionTask, with codes 12 to 17 across this class.
            runOnUiThread(new ActionTask(17, this, listener));
        }
    }

    @Override
    public void setJavaScriptCanOpenWindowsAutomatically(boolean flag) {
        if (core != null) {
            core.setJavaScriptCanOpenWindowsAutomatically(flag);
            return;
        }
        if (state.get() < 3) {
            runOnUiThread(new SettingTask(1, flag, this));
        }
    }

    @Override
    public void setJavaScriptEnabled(boolean enabled) {
        if (core != null) {
            core.setJavaScriptEnabled(enabled);
            return;
        }
        if (state.get() < 3) {
            runOnUiThread(new SettingTask(13, enabled, this));
        }
    }

    @Override
    public final void setLayerType(int layerType, Paint paint) {
        if (core != null) {
            core.setLayerType(layerType, paint);
        } else if (state != null && state.get() < 3) {
            // The layer type is not applied to the proxy itself. A view-posted task carries both
            // the type and the Paint to the delegate.
            post(new LayerTypeTask(this, layerType, paint, 1));
        }
    }

    @Override
    public void setLayoutAlgorithm(WebSettings.LayoutAlgorithm algorithm) {
        if (core != null) {
            core.setLayoutAlgorithm(algorithm);
            return;
        }
        if (state.get() < 3) {
            runOnUiThread(new ActionTask(12, this, algorithm));
        }
    }

    @Override
    public void setLoadWithOverviewMode(boolean overview) {
        if (core != null) {
            core.setLoadWithOverviewMode(overview);
            return;
        }
        if (state.get() < 3) {
            runOnUiThread(new SettingTask(4, overview, this));
        }
    }

    @Override
    public void setMediaPlaybackRequiresUserGesture(boolean flag) {
        if (core != null) {
            core.setMediaPlaybackRequiresUserGesture(flag);
            return;
        }
        if (state.get() < 3) {
            runOnUiThread(new SettingTask(12, flag, this));
        }
    }

    @Override
    public void setMixedContentMode(int mode) {
        if (core != null) {
            core.setMixedContentMode(mode);
            return;
        }
        if (state.get() < 3) {
            runOnUiThread(new IntTask(this, mode, 1));
        }
    }

    @Override
    public void setNetworkAvailable(boolean networkUp) {
        if (core != null) {
            core.setNetworkAvailable(networkUp);
        } else if (state != null && state.get() < 3) {
            // Checks state for null like the view-level calls, yet still defers through the
            // main-thread handler instead of View.post.
            runOnUiThread(new SettingTask(6, networkUp, this));
        }
    }

    @Override
    public void setOnScrollChangeListener(View.OnScrollChangeListener listener) {
        if (core != null) {
            core.setOnScrollChangeListener(listener);
        } else if (state != null && state.get() < 3) {
            // The listener is not registered on the proxy itself, only handed to the delegate, now
            // or once the posted task runs.
            post(new ActionTask(14, this, listener));
        }
    }

    @Override
    public void setOverScrollMode(int mode) {
        super.setOverScrollMode(mode);
        if (core != null) {
            core.setOverScrollMode(mode);
        } else if (state != null && state.get() < 3) {
            post(new IntTask(this, mode, 3));
        }
    }

    @Override
    public void setSavePassword(boolean flag) {
        if (core != null) {
            core.setSavePassword(flag);
            return;
        }
        if (state.get() < 3) {
            // Code 11 is the only SettingTask code left between 10 and 12 in this class.
            runOnUiThread(new SettingTask(11, flag, this));
        }
    }

    @Override
    public void setSupportZoom(boolean flag) {
        if (core != null) {
            core.setSupportZoom(flag);
            return;
        }
        if (state.get() < 3) {
            runOnUiThread(new SettingTask(16, flag, this));
        }
    }

    @Override
    public void setTouchEventListener(TouchEventListener listener) {
        if (core != null) {
            core.setTouchEventListener(listener);
        } else if (state != null && state.get() < 3) {
            // Like the scroll listener, this reaches only the delegate, through a view-posted
            // ActionTask with code 15.
            post(new ActionTask(15, this, listener));
        }
    }

    @Override
    public void setUseWideViewPort(boolean flag) {
        if (core != null) {
            core.setUseWideViewPort(flag);
            return;
        }
        if (state.get() < 3) {
            runOnUiThread(new SettingTask(0, flag, this));
        }
    }

    @Override
    public void setUserAgentString(String ua) {
        if (core != null) {
            core.setUserAgentString(ua);
            return;
        }
        if (state.get() < 3) {
            runOnUiThread(new StringTask(this, ua, 2));
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // super runs first, so the proxy hides or shows immediately even when the delegate's
        // update is still queued.
        super.setVisibility(visibility);
        if (core != null) {
            core.setVisibility(visibility);
        } else if (state != null && state.get() < 3) {
            post(new IntTask(this, visibility, 4));
        }
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        if (core != null) {
            core.setWebChromeClient(client);
            return;
        }
        if (state.get() < 3) {
            runOnUiThread(new ActionTask(13, this, client));
        }
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        if (core != null) {
            core.setWebViewClient(client);
            return;
        }
        if (state.get() < 3) {
            // Code 16 here, while setDownloadListener uses 17 with the same ActionTask type.
            runOnUiThread(new ActionTask(16, this, client));
        }
    }
}
