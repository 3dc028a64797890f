/*
 * Configures a prebuilt BridgeWebView when called with a Context, then returns that same view. It
 * attaches the captured touch listener only when one was given and makes the background
 * transparent. It then hands the context, text, mode, a new BridgeCallback and both view models to
 * CoroutineExt.setupWebView.
 */
package app.ui.main;

import android.content.Context;
import android.view.View;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import callbacks.BridgeCallback;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.ht.hantang.viewmodel.MainViewModel;
import com.ht.hantang.viewmodel.WelfareViewModel;

import kotlin.jvm.functions.Function1;

import web.CoroutineExt;

public final class WebViewInitializer implements Function1 {

    public final View.OnTouchListener touchListener;
    public final BridgeWebView webView;
    public final String text;
    public final int mode;
    public final WelfareViewModel welfareViewModel;
    public final MainViewModel mainViewModel;

    public WebViewInitializer(View.OnTouchListener touchListener, BridgeWebView webView, String text, int mode,
            WelfareViewModel welfareViewModel, MainViewModel mainViewModel) {
        this.touchListener = touchListener;
        this.webView = webView;
        this.text = text;
        this.mode = mode;
        this.welfareViewModel = welfareViewModel;
        this.mainViewModel = mainViewModel;
    }

    @Override
    public final Object invoke(Object contextArg) {
        Context context = (Context) contextArg;
        View.OnTouchListener listener = this.touchListener;
        BridgeWebView view = this.webView;
        if (listener != null) {
            // A null listener leaves any listener already on the view in place.
            view.setOnTouchListener(listener);
        }
        view.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        BridgeCallback callback = new BridgeCallback(7);
        CoroutineExt.setupWebView(context, text, view, mode, null, callback, welfareViewModel, mainViewModel);
        // Each call reconfigures and returns the same stored instance rather than creating a new
        // view.
        return view;
    }

}
