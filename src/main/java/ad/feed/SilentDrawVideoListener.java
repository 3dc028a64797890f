/*
 * Draw-video listener whose retry and click callbacks both do nothing.
 */
package ad.feed;

import com.bytedance.sdk.openadsdk.TTDrawFeedAd;

public final class SilentDrawVideoListener implements TTDrawFeedAd.DrawVideoListener {
  @Override
  public final void onClickRetry() {
  }

  @Override
  public final void onClick() {
  }
}
