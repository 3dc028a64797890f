/*
 * Native-ad interaction listener for one AdSlotSession. Clicks and impressions are logged with the
 * slot id and the show eCPM of the session's draw-feed ad, then forwarded to the host activity's
 * onShowCallback.
 */
package ad.feed;

import android.view.View;

import app.playback.ClickModifiers;

import com.bytedance.mtesttools.act.AdSlotDetailActivity;
import com.bytedance.sdk.openadsdk.TTNativeAd;

public final class NativeAdInteractionListener implements TTNativeAd.AdInteractionListener {
  public final AdSlotSession adSlot;
  public NativeAdInteractionListener(AdSlotSession adSlot) {
    this.adSlot = adSlot;
  }
  @Override
  public final void onAdCreativeClick(View v, TTNativeAd ad) {
  }
  @Override
  public final void onAdClicked(View v, TTNativeAd ad) {
    AdSlotSession adSlot = this.adSlot;
    // Reads ttDrawFeedAd from the session, so an ad must already have been stored by the load
    // listener.
    ClickModifiers.logAdEvent("onAdClick", adSlot.adSlotId, adSlot.ttDrawFeedAd.getMediationManager().getShowEcpm(), null);
    AdSlotHost host = adSlot.host;
    // Logging happens even when there is no host.
    if (host == null) return;
    ((AdSlotDetailActivity) host).onShowCallback("onAdClick", null);
  }
  @Override
  public final void onAdShow(TTNativeAd ad) {
    AdSlotSession adSlot = this.adSlot;
    ClickModifiers.logAdEvent("onAdShow", adSlot.adSlotId, adSlot.ttDrawFeedAd.getMediationManager().getShowEcpm(), null);
    AdSlotHost host = adSlot.host;
    if (host == null) return;
    ((AdSlotDetailActivity) host).onShowCallback("onAdShow", null);
  }
}
