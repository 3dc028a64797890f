/*
 * Handles the ad SDK's splash load and render callbacks for the shared SplashAdHolder. Load
 * success does nothing; success is reported only after rendering, when the ad is stored in the
 * holder and onSplashAdLoadSuccess goes to the host. A load failure and a render failure both log
 * the same block under tag f and send onSplashAdLoadFail with an AdErrorInfo, so the host sees
 * them as one event. The ad stored here is what SplashCardListener later shows.
 */
package ad.feed;

import android.util.Log;

import com.bytedance.mtesttools.act.AdSlotDetailActivity;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;

public final class SplashAdListener implements TTAdNative.CSJSplashAdListener {

    public final SplashAdHolder holder;

    public SplashAdListener(SplashAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onSplashLoadSuccess(CSJSplashAd ad) {

    }

    @Override
    public final void onSplashLoadFail(CSJAdError error) {
        // Defaults used when the SDK passes a null error; the log then reads "error_code = -1
        // error_message = ".
        String error_message = "";
        int error_code = -1;
        if (error != null) {
            error_code = error.getCode();
            error_message = error.getMsg();
        }
        Log.e("f", String.format("-------------------------- %1$s --------------------------", "tools error info start"));
        Log.e("f", String.format("回调方法名称 methodName =  %1$s", "onSplashAdLoadFail"));
        Log.e("f", String.format("error_code = %1$s error_message = %2$s", error_code, error_message));
        Log.e("f", String.format("-------------------------- %1$s --------------------------", "tools error info end"));
        AdSlotHost host = holder.host;
        if (host == null) {
            return;
        }
        ((AdSlotDetailActivity) host).c("onSplashAdLoadFail", new AdErrorInfo(error_code, error_message));
    }

    /**
     * The only place the splash ad is stored, and SplashCardListener depends on it being set.
     */
    @Override
    public final void onSplashRenderSuccess(CSJSplashAd ad) {
        holder.ad = ad;
        AdSlotHost host = holder.host;
        if (host == null) {
            return;
        }
        ((AdSlotDetailActivity) host).c("onSplashAdLoadSuccess", null);
    }

    /**
     * Uses the same event name and log text as a load failure, and leaves holder.ad unchanged.
     */
    @Override
    public final void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
        String error_message = "";
        int error_code = -1;
        if (error != null) {
            error_code = error.getCode();
            error_message = error.getMsg();
        }
        Log.e("f", String.format("-------------------------- %1$s --------------------------", "tools error info start"));
        Log.e("f", String.format("回调方法名称 methodName =  %1$s", "onSplashAdLoadFail"));
        Log.e("f", String.format("error_code = %1$s error_message = %2$s", error_code, error_message));
        Log.e("f", String.format("-------------------------- %1$s --------------------------", "tools error info end"));
        AdSlotHost host = holder.host;
        if (host == null) {
            return;
        }
        ((AdSlotDetailActivity) host).c("onSplashAdLoadFail", new AdErrorInfo(error_code, error_message));
    }
}
