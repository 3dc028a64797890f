/*
 * Shows the splash card when the ad SDK reports it ready, using the SplashAdHolder's ad, container
 * and config; click and close are ignored.
 */
package ad.feed;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

public final class SplashCardListener implements CSJSplashAd.SplashCardListener {

    public final SplashAdHolder holder;

    public SplashCardListener(SplashAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onSplashCardReadyToShow(CSJSplashAd ad) {
        // Uses holder.ad, not the argument, so render success must have stored it first; otherwise
        // this throws NullPointerException.
        holder.ad.showSplashCardView(holder.container, holder.config);
    }

    @Override
    public final void onSplashCardClick() {

    }

    @Override
    public final void onSplashCardClose() {

    }
}
