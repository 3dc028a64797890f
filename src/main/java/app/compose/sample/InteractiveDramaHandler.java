/*
 * Handles two JS-bridge calls from a web page, chosen by the type given at construction. Type 0
 * opens an episode node in InteractiveDramaActivity and closes the current activity, and any other
 * type navigates back. Both parse the call's data string as JSON, and a parse failure propagates
 * unchecked out of handle through rethrow$. The callback function is not used, so no reply goes
 * back to the page.
 */
package app.compose.sample;

import android.app.Activity;
import android.content.Context;

import app.activity2.ActivityStack;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.ht.hantang.view.InteractiveDramaActivity;
import app.text.StringUtils;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import java.util.LinkedList;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class InteractiveDramaHandler implements BridgeHandler {
    public final int type;
    public final BridgeWebView webView;

    public InteractiveDramaHandler(BridgeWebView webView, int type) {
        this.type = type;
        this.webView = webView;
    }

    @Override
    public final void handle(String str, CallBackFunction jsCallback) {
        try {
            switch (this.type) {
                case 0:
                    Intrinsics.checkNotNullParameter("js成功调用 native didSelectEpisode方法，传入的参数为：" + str, "msg");
                    // The node field is itself a JSON string and is parsed separately: for node =
                    // {"videoId":7,"episodeId":"e3"} this yields i = 7 and str2 = "e3".
                    JSONObject jSONObject = new JSONObject(str);
                    String optString = jSONObject.optString("targetNode");
                    String optString2 = jSONObject.optString("node");
                    int i = 0;
                    String str2 = "";
                    if (optString2 != null && !StringUtils.isBlank(optString2)) {
                        i = new JSONObject(optString2).optInt("videoId");
                        String optString3 = new JSONObject(optString2).optString("episodeId");
                        if (optString3 != null) {
                            str2 = optString3;
                        }
                    }
                    // All three values are required, so a missing or blank targetNode, a videoId
                    // of 0 or a blank episodeId makes the call do nothing.
                    if (optString != null && !StringUtils.isBlank(optString) && i != 0 && !StringUtils.isBlank(str2)) {
                        Context webContext = this.webView.getContext();
                        Intrinsics.checkNotNullExpressionValue(webContext, "getContext(...)");
                        InteractiveDramaActivity.startWithNode(webContext, i, optString, str2);
                        LinkedList linkedList = ActivityStack.activities;
                        // The activity on top of ActivityStack is finished after the new one is
                        // started, so the new one replaces it.
                        ActivityStack.currentActivity().finish();
                        return;
                    }
                    return;
                default:
                    Intrinsics.checkNotNullParameter("js成功调用 native navigationBack方法，传入的参数为：" + str, "msg");
                    // A missing isToRoot reads as false.
                    boolean optBoolean = new JSONObject(str).optBoolean("isToRoot");
                    BridgeWebView bridgeWebView = this.webView;
                    // When isToRoot is set, the hosting activity is closed outright; if the
                    // WebView's context is not an Activity, nothing happens.
                    if (optBoolean) {
                        Context context = bridgeWebView.getContext();
                        Activity activity = context instanceof Activity ? (Activity) context : null;
                        if (activity != null) {
                            activity.finish();
                            return;
                        }
                        return;
                    }
                    // Otherwise the web history goes back one page first, and the activity is
                    // finished only when there is no page to return to.
                    if (bridgeWebView.canGoBack()) {
                        bridgeWebView.goBack();
                        return;
                    }
                    Context context2 = bridgeWebView.getContext();
                    Activity activity2 = context2 instanceof Activity ? (Activity) context2 : null;
                    if (activity2 != null) {
                        activity2.finish();
                        return;
                    }
                    return;
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The cast to the erased type variable lets a checked exception be thrown without being
     * declared; the RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
