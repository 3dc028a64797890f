/*
 * Receives the ad SDK's full-screen video load callbacks and mirrors each outcome into the shared
 * FullScreenAdHolder: the loaded flag, the ad object and, when a host is attached, a named event
 * passed to the host's c method. Whoever reads the holder sees loaded true after a load or cache
 * callback and false after an error. Failures are also logged under tag f with their code and
 * message.
 */
package ad.feed;

import android.util.Log;

import com.bytedance.mtesttools.act.AdSlotDetailActivity;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public final class FullScreenVideoListener implements TTAdNative.FullScreenVideoAdListener {

    public final FullScreenAdHolder holder;

    public FullScreenVideoListener(FullScreenAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onError(int code, String message) {
        Log.e("f", String.format("-------------------------- %1$s --------------------------", "tools error info start"));
        Log.e("f", String.format("回调方法名称 methodName =  %1$s", "onInterstitialFullLoadFail"));
        Log.e("f", String.format("error_code = %1$s error_message = %2$s", code, message));
        Log.e("f", String.format("-------------------------- %1$s --------------------------", "tools error info end"));
        // Marks the slot not loaded even if an earlier load had succeeded.
        holder.loaded = false;
        AdSlotHost host = holder.host;
        // With no host, the outcome is kept only in the holder and the error log.
        if (host == null) {
            return;
        }
        ((AdSlotDetailActivity) host).c("onInterstitialFullLoadFail", new AdErrorInfo(code, message));
    }

    @Override
    public final void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        // 加载成功就把广告加载状态标志置为true
        holder.loaded = true;
        // Kept so the ad can be shown later from the holder; the cached callback below leaves it
        // in place.
        holder.ad = ad;
        AdSlotHost host = holder.host;
        if (host == null) {
            return;
        }
        ((AdSlotDetailActivity) host).c("onInterstitialFullAdLoad", null);
    }

    @Override
    public final void onFullScreenVideoCached(TTFullScreenVideoAd ad) {

    }

    /**
     * Sets only the flag, so the ad stored by the load callback is kept.
     */
    @Override
    public final void onFullScreenVideoCached() {
        // 缓存成功就把广告加载状态标志置为true
        holder.loaded = true;
        AdSlotHost host = holder.host;
        if (host == null) {
            return;
        }
        ((AdSlotDetailActivity) host).c("onInterstitialFullCached", null);
    }

}
