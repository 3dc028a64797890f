/*
 * Click handler that opens the SDK dislike dialog for an ad slot and attaches a
 * DislikeSelectCallback, which later reaches the slot's container through this listener's adSlot
 * field.
 */
package ad.feed;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdDislike;

public final class DislikeClickListener implements View.OnClickListener {
  public final AdSlotSession adSlot;
  public final TTAdDislike dislike;

  public DislikeClickListener(AdSlotSession adSlot, TTAdDislike dislike) {
    this.adSlot = adSlot;
    this.dislike = dislike;
  }

  @Override
  public final void onClick(View v) {
    TTAdDislike dislike = this.dislike; // 显示弹窗，让用户反馈不喜欢的原因
    dislike.showDislikeDialog();
    dislike.setDislikeInteractionCallback(new DislikeSelectCallback(this));
  }
}
