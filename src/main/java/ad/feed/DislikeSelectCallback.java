/*
 * Dislike-dialog callback that reaches the ad slot through the DislikeClickListener that created
 * it and empties that slot's container when a reason is selected; cancel and show are no-ops.
 */
package ad.feed;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdDislike;

public final class DislikeSelectCallback implements TTAdDislike.DislikeInteractionCallback {
  public final DislikeClickListener dislikeClick;

  public DislikeSelectCallback(DislikeClickListener dislikeClick) {
    this.dislikeClick = dislikeClick;
  }

  @Override
  public final void onCancel() {
  }

  @Override
  public final void onSelected(int position, String value, boolean enforce) {
    DislikeClickListener dislikeClick = this.dislikeClick;
    AdSlotSession adSlot = dislikeClick.adSlot;
    ViewGroup container = adSlot.container;
    // Skipped when the slot has no container.
    if (container != null) {
      container.removeAllViews();
    }
    // 用户选择不喜欢原因后，移除广告展示
  }

  @Override
  public final void onShow() {
  }
}
