// Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk), which is not served by any
// registry here: the loader, splash ad and reward video behind the SDK's interfaces. Every callback
// is posted on the main Looper, so a listener set right after a call still receives it.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

final class AdStandIns {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    static final TTAdManager MANAGER = new Manager();

    private AdStandIns() {
    }

    static final class Manager implements TTAdManager {
        @Override
        public TTAdNative createAdNative(Context context) {
            return new Loader(context);
        }

        @Override
        public String getSDKVersion() {
            // A fixed string here, where the SDK returns its own version.
            return "stand-in";
        }
    }

    static final class Loader implements TTAdNative {
        private final Context context;

        Loader(Context context) {
            this.context = context;
        }

        @Override
        public void loadSplashAd(AdSlot slot, final CSJSplashAdListener listener, int timeoutMs) {
            // The slot and timeout are ignored here, while the SDK requests an ad for the slot's
            // code id and reports a failure once the timeout passes.
            if (listener == null) {
                return;
            }
            if (!TTAdSdk.splashAdLoads) {
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSplashLoadFail(new CSJAdError(TTAdSdk.NO_AD_CODE,
                                "no splash ad: there is no ad network in this environment"));
                    }
                });
                return;
            }
            final SplashAd ad = new SplashAd(context);
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    listener.onSplashLoadSuccess(ad);
                    listener.onSplashRenderSuccess(ad);
                    ad.beginShowing();
                }
            });
        }

        @Override
        public void loadRewardVideoAd(AdSlot slot, final RewardVideoAdListener listener) {
            // The slot is ignored, so any code id gets the same reward video.
            if (listener == null) {
                return;
            }
            if (!TTAdSdk.rewardVideoLoads) {
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError(TTAdSdk.NO_AD_CODE,
                                "no reward video: there is no ad network in this environment");
                    }
                });
                return;
            }
            final RewardVideo ad = new RewardVideo();
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    listener.onRewardVideoAdLoad(ad);
                    listener.onRewardVideoCached();
                    listener.onRewardVideoCached(ad);
                }
            });
        }
    }

    /** A splash "ad" that is a plain dark view; it shows, then closes when its time is over. */
    static final class SplashAd implements CSJSplashAd {
        /** Close type reported when the shown time runs out. */
        static final int CLOSE_TIME_OVER = 2;

        private final View view;
        private SplashAdListener listener;
        private boolean closed;

        SplashAd(Context context) {
            // A plain black frame stands in for the ad creative the SDK renders.
            FrameLayout frame = new FrameLayout(context);
            frame.setBackgroundColor(Color.BLACK);
            view = frame;
        }

        @Override
        public void setSplashAdListener(SplashAdListener listener) {
            this.listener = listener;
        }

        @Override
        public View getSplashView() {
            return view;
        }

        void beginShowing() {
            final SplashAd self = this;
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onSplashAdShow(self);
                    }
                }
            });
            MAIN.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (closed) {
                        return;
                    }
                    closed = true;
                    if (listener != null) {
                        listener.onSplashAdClose(self, CLOSE_TIME_OVER);
                    }
                }
            }, TTAdSdk.splashShowMillis);
        }
    }

    /** A reward video that, once shown, reports show, completion, reward and close in order. */
    static final class RewardVideo implements TTRewardVideoAd {
        private RewardAdInteractionListener listener;
        private boolean shown;

        @Override
        public int getRewardVideoAdType() {
            return 0;
        }

        @Override
        public MediationBaseManager getMediationManager() {
            return new MediationBaseManager() {
                @Override
                public boolean isReady() {
                    return !shown;
                }
            };
        }

        @Override
        public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void showRewardVideoAd(Activity activity) {
            if (shown) {
                return;
            }
            shown = true;
            // All five callbacks come in one posted task, while the SDK spreads them over the real
            // playback and waits for the user to close the ad.
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    RewardAdInteractionListener l = listener;
                    if (l == null) {
                        return;
                    }
                    l.onAdShow();
                    l.onVideoComplete();
                    l.onRewardVerify(true, 1, "reward", 0, "");
                    // No extra info: the stand-in has nothing to put in it.
                    l.onRewardArrived(true, 0, null);
                    l.onAdClose();
                }
            });
        }
    }
}
