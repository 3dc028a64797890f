/*
 * Gives page JavaScript a fixed set of callable methods, each forwarding by name to the method of
 * the same name on the wrapped target object through reflection. Methods whose result JavaScript
 * reads turn it into a string, with an empty string whenever the target returns null or the
 * reflective call fails, so page script gets no null from those. Void methods drop whatever the
 * target returns. All forwarding goes through callMethod, so its lookup rules decide which target
 * methods can be reached.
 */
package app.webview;

import android.webkit.JavascriptInterface;

import java.lang.reflect.Method;

public abstract class JsBridge {
    public final Object target;
    public final String name;

    public JsBridge(Object obj, String str) {
        this.target = obj;
        this.name = str;
    }

    // Calls the target's declared method of the given name reflectively; null on any failure.
    public final Object callMethod(String str, Object... args) {
        try {
            Method declaredMethod;
            int length = args.length;
            Object receiver = this.target;
            if (length > 0) {
                Class[] argTypes = new Class[args.length];
                for (int i = 0; i < args.length; i++) {
                    // Parameter types come from each argument's runtime class, so the target must
                    // declare exactly those types, here String. A null argument throws inside the
                    // try, and the call then yields null.
                    argTypes[i] = args[i].getClass();
                }
                // getDeclaredMethod sees only methods declared directly on the target's own class.
                // A method that exists only on a superclass is not found, and the call yields
                // null.
                declaredMethod = receiver.getClass().getDeclaredMethod(str, argTypes);
            } else {
                declaredMethod = receiver.getClass().getDeclaredMethod(str);
            }
            // Lets private methods of the target be invoked too.
            declaredMethod.setAccessible(true);
            // For the zero-argument branch, args is an empty array, which invoke accepts for a
            // method with no parameters.
            return declaredMethod.invoke(receiver, args);
        } catch (Exception e) {
            return null;
        }
    }

    @JavascriptInterface
    public void adAnalysisData(String analysis) {
        callMethod("adAnalysisData", analysis);
    }

    @JavascriptInterface
    public String adInfo() {
        Object result = callMethod("adInfo");
        // The page gets an empty string when the target lacks adInfo, throws, or returns null.
        return result != null ? result.toString() : "";
    }

    @JavascriptInterface
    public String appInfo() {
        Object result = callMethod("appInfo");
        return result != null ? result.toString() : "";
    }

    @JavascriptInterface
    public void changeVideoState(String state) {
        callMethod("changeVideoState", state);
    }

    @JavascriptInterface
    public void clickEvent(String event) {
        callMethod("clickEvent", event);
    }

    @JavascriptInterface
    public void dynamicTrack(String track) {
        callMethod("dynamicTrack", track);
    }

    @JavascriptInterface
    public String getCurrentVideoState() {
        Object result = callMethod("getCurrentVideoState");
        return result != null ? result.toString() : "";
    }

    @JavascriptInterface
    public String getData(String key) {
        Object result = callMethod("getData", key);
        return result != null ? result.toString() : "";
    }

    @JavascriptInterface
    public String getTemplateInfo() {
        Object result = callMethod("getTemplateInfo");
        return result != null ? result.toString() : "";
    }

    @JavascriptInterface
    public void getUrl(String url) {
        callMethod("getUrl", url);
    }

    @JavascriptInterface
    public void initRenderFinish() {
        callMethod("initRenderFinish");
    }

    @JavascriptInterface
    public Object invokeMethod(String methodName) {
        // Unlike the other getters, this returns the raw result, null on failure, with no
        // conversion to String. methodName becomes the single argument to the target's own
        // invokeMethod.
        return callMethod("invokeMethod", methodName);
    }

    @JavascriptInterface
    public void muteVideo(String status) {
        callMethod("muteVideo", status);
    }

    @JavascriptInterface
    public void readHtml(String html, String extra) {
        // Two String arguments, so the target must declare readHtml(String, String).
        callMethod("readHtml", html, extra);
    }

    @JavascriptInterface
    public void readPercent(String percent) {
        callMethod("readPercent", percent);
    }

    @JavascriptInterface
    public void renderDidFinish(String status) {
        callMethod("renderDidFinish", status);
    }

    @JavascriptInterface
    public void requestPauseVideo(String request) {
        callMethod("requestPauseVideo", request);
    }

    @JavascriptInterface
    public String sendNetworkSwitch(String status) {
        Object result = callMethod("sendNetworkSwitch", status);
        return result != null ? result.toString() : "";
    }

    @JavascriptInterface
    public void skipVideo() {
        callMethod("skipVideo");
    }
}
