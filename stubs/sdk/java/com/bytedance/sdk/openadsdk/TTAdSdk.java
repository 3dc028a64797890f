// Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk), which is not served by any
// registry here: start-up and the ad manager. With no ad network here, a splash load fails by default and a
// reward video loads and, when shown, plays through to its reward; tests may flip both switches.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdSdk {
    /** false (default): loadSplashAd reports onSplashLoadFail; true: it loads, renders, shows, closes. */
    public static boolean splashAdLoads = false;
    /** true (default): loadRewardVideoAd loads; false: it reports onError. */
    public static boolean rewardVideoLoads = true;
    /** How long a loaded splash ad stays before it reports its close. */
    public static long splashShowMillis = 3000L;
    /** Error code the stand-in reports when it has no ad to give. */
    public static final int NO_AD_CODE = -1;

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static volatile TTAdConfig config;
    private static volatile boolean started;

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    public static void init(Context context, TTAdConfig adConfig, final Callback callback) {
        init(context, adConfig);
        start(callback);
    }

    public static void start(final Callback callback) {
        final boolean ok = config != null;
        started = ok;
        if (callback == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    callback.success();
                } else {
                    callback.fail(4000, "TTAdSdk.init was not called before start");
                }
            }
        });
    }

    public static boolean isInitSuccess() {
        return started;
    }

    public static TTAdConfig getConfig() {
        return config;
    }

    public static TTAdManager getAdManager() {
        return AdStandIns.MANAGER;
    }
}
