// Stand-in for JsBridge (com.github.lzyzsd.jsbridge), which is not served by any registry here: a
// WebView that passes JSON messages between the page's JavaScript and the app.
//
// Messages are JSON objects {handlerName, data, callbackId, responseId, responseData}:
//  - page -> app: the page calls window.WebViewJavascriptBridge.callHandler(name, data, callback)
//    or .send(data, callback); the script posts the message through a Java object added with
//    addJavascriptInterface, and handleMessageFromJs dispatches it to the handler registered under
//    that name (or to the default handler when no name is given). If the page passed a callback,
//    the handler's CallBackFunction sends {responseId, responseData} back to the page.
//  - app -> page: callHandler / send build the message, remember the Java callback under a fresh
//    callbackId and deliver it with evaluateJavascript to the page's registered handler; the page's
//    answer comes back as {responseId, responseData} and reaches that callback.
// The page-side script is put into every page when it has finished loading (BridgeWebViewClient);
// messages sent before that wait and are delivered then. The page may wait for the
// "WebViewJavascriptBridgeReady" event. handleMessageFromJs is public, so code or a test can deliver
// a message as if from the page (Robolectric runs no JavaScript); getOutgoingMessages lists what
// the app side has sent toward the page.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BridgeWebView extends WebView {
    /** Name under which the app-side receiver is visible to the page's JavaScript. */
    public static final String JS_INTERFACE_NAME = "__jsBridgeNative";

    private static final String TAG = "BridgeWebView";

    private static final String BRIDGE_SCRIPT = ""
            + "(function () {\n"
            + "  if (window.WebViewJavascriptBridge) { return; }\n"
            + "  var nativeSide = window." + JS_INTERFACE_NAME + ";\n"
            + "  var handlers = {};\n"
            + "  var callbacks = {};\n"
            + "  var defaultHandler = null;\n"
            + "  var waiting = [];\n"
            + "  var seq = 0;\n"
            + "  function post(message) { nativeSide.postMessage(JSON.stringify(message)); }\n"
            + "  function sendMessage(message, callback) {\n"
            + "    if (typeof callback === 'function') {\n"
            + "      var id = 'js_cb_' + (++seq) + '_' + new Date().getTime();\n"
            + "      callbacks[id] = callback;\n"
            + "      message.callbackId = id;\n"
            + "    }\n"
            + "    post(message);\n"
            + "  }\n"
            + "  function deliver(message) {\n"
            + "    if (message.responseId) {\n"
            + "      var done = callbacks[message.responseId];\n"
            + "      if (done) { delete callbacks[message.responseId]; done(message.responseData); }\n"
            + "      return;\n"
            + "    }\n"
            + "    var respond = function () {};\n"
            + "    if (message.callbackId) {\n"
            + "      var callbackId = message.callbackId;\n"
            + "      respond = function (data) { post({ responseId: callbackId, responseData: data }); };\n"
            + "    }\n"
            + "    var handler = message.handlerName ? handlers[message.handlerName] : defaultHandler;\n"
            + "    if (handler) { handler(message.data, respond); }\n"
            + "  }\n"
            + "  window.WebViewJavascriptBridge = {\n"
            + "    init: function (handler) {\n"
            + "      defaultHandler = handler;\n"
            + "      var held = waiting; waiting = null;\n"
            + "      for (var i = 0; held && i < held.length; i++) { deliver(held[i]); }\n"
            + "    },\n"
            + "    registerHandler: function (name, handler) { handlers[name] = handler; },\n"
            + "    callHandler: function (name, data, callback) {\n"
            + "      sendMessage({ handlerName: name, data: data }, callback);\n"
            + "    },\n"
            + "    send: function (data, callback) { sendMessage({ data: data }, callback); },\n"
            + "    _handleMessageFromNative: function (json) {\n"
            + "      var message = typeof json === 'string' ? JSON.parse(json) : json;\n"
            + "      if (waiting && !message.responseId && !message.handlerName) { waiting.push(message); return; }\n"
            + "      deliver(message);\n"
            + "    }\n"
            + "  };\n"
            + "  var event = document.createEvent('Events');\n"
            + "  event.initEvent('WebViewJavascriptBridgeReady');\n"
            + "  event.bridge = window.WebViewJavascriptBridge;\n"
            + "  document.dispatchEvent(event);\n"
            + "})();";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, BridgeHandler> handlers = new LinkedHashMap<>();
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private final List<String> waitingForPage = new ArrayList<>();
    private final List<String> outgoing = Collections.synchronizedList(new ArrayList<String>());
    private BridgeHandler defaultHandler = new DefaultHandler();
    private boolean bridgeReady;
    private long uniqueId;

    public BridgeWebView(Context context) {
        super(context);
        setUp();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUp();
    }

    private void setUp() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new NativeSide(this), JS_INTERFACE_NAME);
        setWebViewClient(generateBridgeWebViewClient());
    }

    protected BridgeWebViewClient generateBridgeWebViewClient() {
        return new BridgeWebViewClient(this);
    }

    // ---- handlers ----

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handlerName == null) {
            return;
        }
        if (handler == null) {
            handlers.remove(handlerName);
        } else {
            handlers.put(handlerName, handler);
        }
    }

    public void unregisterHandler(String handlerName) {
        if (handlerName != null) {
            handlers.remove(handlerName);
        }
    }

    /** The handlers registered so far, by name. */
    public Map<String, BridgeHandler> getRegisteredHandlers() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(handlers));
    }

    // ---- app -> page ----

    public void send(String data) {
        send(data, null);
    }

    public void send(String data, CallBackFunction responseCallback) {
        sendToPage(null, data, responseCallback);
    }

    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        sendToPage(handlerName, data, callBack);
    }

    private void sendToPage(String handlerName, String data, CallBackFunction callBack) {
        JSONObject message = new JSONObject();
        try {
            if (handlerName != null) {
                message.put("handlerName", handlerName);
            }
            if (data != null) {
                message.put("data", data);
            }
            if (callBack != null) {
                String callbackId = "java_cb_" + (++uniqueId) + "_" + SystemClock.uptimeMillis();
                responseCallbacks.put(callbackId, callBack);
                message.put("callbackId", callbackId);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        deliverToPage(message.toString());
    }

    private void deliverToPage(final String json) {
        outgoing.add(json);
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    deliverOnMain(json);
                }
            });
        } else {
            deliverOnMain(json);
        }
    }

    private void deliverOnMain(String json) {
        if (!bridgeReady) {
            waitingForPage.add(json);
            return;
        }
        evaluateJavascript("window.WebViewJavascriptBridge && window.WebViewJavascriptBridge"
                + "._handleMessageFromNative(" + JSONObject.quote(json) + ");", null);
    }

    /** Every message the app side has sent toward the page, in order, as JSON text. */
    public List<String> getOutgoingMessages() {
        synchronized (outgoing) {
            return new ArrayList<>(outgoing);
        }
    }

    /** Whether the page-side script is in the current page. */
    public boolean isBridgeReady() {
        return bridgeReady;
    }

    // ---- page -> app ----

    /**
     * Handles one message from the page (a JSON object, or a JSON array of them). Call it on the
     * main thread.
     */
    public void handleMessageFromJs(String json) {
        if (json == null) {
            return;
        }
        String text = json.trim();
        try {
            if (text.startsWith("[")) {
                JSONArray array = new JSONArray(text);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject message = array.optJSONObject(i);
                    if (message != null) {
                        dispatch(message);
                    }
                }
            } else if (!text.isEmpty()) {
                dispatch(new JSONObject(text));
            }
        } catch (JSONException e) {
            Log.w(TAG, "message from the page is not JSON: " + json, e);
        }
    }

    private void dispatch(JSONObject message) {
        String responseId = stringOf(message, "responseId");
        if (responseId != null && !responseId.isEmpty()) {
            CallBackFunction callback = responseCallbacks.remove(responseId);
            if (callback != null) {
                callback.onCallBack(stringOf(message, "responseData"));
            }
            return;
        }
        final String callbackId = stringOf(message, "callbackId");
        CallBackFunction respond;
        if (callbackId != null && !callbackId.isEmpty()) {
            respond = new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                    JSONObject response = new JSONObject();
                    try {
                        response.put("responseId", callbackId);
                        response.put("responseData", data == null ? JSONObject.NULL : data);
                    } catch (JSONException e) {
                        throw new IllegalStateException(e);
                    }
                    deliverToPage(response.toString());
                }
            };
        } else {
            respond = new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                    // The page asked for no answer.
                }
            };
        }
        String handlerName = stringOf(message, "handlerName");
        BridgeHandler handler = handlerName == null || handlerName.isEmpty()
                ? defaultHandler
                : handlers.get(handlerName);
        if (handler == null) {
            Log.w(TAG, "no handler registered for " + handlerName);
            return;
        }
        handler.handle(stringOf(message, "data"), respond);
    }

    /** A member as text: strings as they are, objects and arrays as JSON, absent or null as null. */
    private static String stringOf(JSONObject message, String key) {
        Object value = message.opt(key);
        if (value == null || value == JSONObject.NULL) {
            return null;
        }
        return value.toString();
    }

    // ---- page life cycle (called by BridgeWebViewClient) ----

    void onPageStarting() {
        bridgeReady = false;
    }

    void onPageLoaded() {
        evaluateJavascript(BRIDGE_SCRIPT, null);
        bridgeReady = true;
        List<String> held = new ArrayList<>(waitingForPage);
        waitingForPage.clear();
        for (String json : held) {
            deliverOnMain(json);
        }
    }

    @Override
    public void destroy() {
        mainHandler.removeCallbacksAndMessages(null);
        handlers.clear();
        responseCallbacks.clear();
        waitingForPage.clear();
        bridgeReady = false;
        super.destroy();
    }

    /** The object the page's script posts its messages to. */
    public static final class NativeSide {
        private final BridgeWebView webView;
        private final Handler main = new Handler(Looper.getMainLooper());

        NativeSide(BridgeWebView webView) {
            this.webView = webView;
        }

        @JavascriptInterface
        public void postMessage(final String json) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    webView.handleMessageFromJs(json);
                }
            });
        }
    }
}
