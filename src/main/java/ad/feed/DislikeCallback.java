/*
 * Dislike-dialog callback that empties the container held by an AdSlotSession once the user picks
 * a reason; the cancel and show events do nothing.
 */
package ad.feed;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdDislike;

public final class DislikeCallback implements TTAdDislike.DislikeInteractionCallback {
  public final AdSlotSession adSlot;

  public DislikeCallback(AdSlotSession adSlot) {
    this.adSlot = adSlot;
  }

  @Override
  public final void onCancel() {
  }

  @Override
  public final void onSelected(int position, String value, boolean enforce) {
    ViewGroup container = adSlot.container;
    // A null container means nothing is attached, so the removal is skipped.
    if (container != null) {
      container.removeAllViews();
    }
    // 用户选择不喜欢原因后，移除广告展示
  }

  @Override
  public final void onShow() {
  }
}
