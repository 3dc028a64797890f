/*
 * Receives the result of a draw-feed ad load for one AdSlotSession. On success it keeps the first
 * returned ad in the session and reports onAdLoadSuccess to the host activity. On failure it logs
 * the code and message, then reports onAdLoadFail with an AdErrorInfo.
 */
package ad.feed;

import android.util.Log;

import com.bytedance.mtesttools.act.AdSlotDetailActivity;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;

import java.util.List;

public final class DrawFeedLoadListener implements TTAdNative.DrawFeedAdListener {
  public final AdSlotSession adSlot;

  public DrawFeedLoadListener(AdSlotSession adSlot) {
    this.adSlot = adSlot;
  }

  @Override
  public final void onDrawFeedAdLoad(List list) {
    AdSlotSession adSlot = this.adSlot;
    // A null or empty list leaves ttDrawFeedAd unchanged, but success is still reported to the
    // host below.
    if (list != null && list.size() > 0) {
      TTDrawFeedAd ad = (TTDrawFeedAd) list.get(0);
      adSlot.ttDrawFeedAd = ad;
    }
    AdSlotHost host = adSlot.host;
    // The host is cast to AdSlotDetailActivity before the callback, so the host must be that
    // activity.
    if (host == null) return;
    ((AdSlotDetailActivity) host).onLoadCallback("onAdLoadSuccess", null);
  }

  @Override
  public final void onError(int code, String message) {
    // Error details are logged under the tag "f" as four lines: a start banner, the callback name,
    // the code and message, then an end banner.
    String methodName = String.format("-------------------------- %1$s --------------------------", "tools error info start");
    Log.e("f", methodName);
    methodName = String.format("回调方法名称 methodName =  %1$s", "onAdLoadFail");
    Log.e("f", methodName);
    methodName = String.format("error_code = %1$s error_message = %2$s", code, message);
    Log.e("f", methodName);
    methodName = String.format("-------------------------- %1$s --------------------------", "tools error info end");
    Log.e("f", methodName);
    AdSlotSession adSlot = this.adSlot;
    AdSlotHost host = adSlot.host;
    if (host == null) return;
    AdErrorInfo errorInfo = new AdErrorInfo(code, message);
    ((AdSlotDetailActivity) host).onLoadCallback("onAdLoadFail", errorInfo);
  }
}
