/*
 * Listens to a shown reward video ad and forwards three events to caller lambdas: close, video
 * completion and a valid reward. Show, bar click, error, verify and skip events only resolve the
 * log tag. Reward arrival also builds a message holding the validity flag, the reward type and the
 * extra bundle as JSON.
 */
package ads;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.welderex.playlet.common.ext.GsonExtensionKt;

import kotlin.jvm.functions.Function0;

public final class RewardAdCallback implements TTRewardVideoAd.RewardAdInteractionListener {
   /**
    * Invoked from onAdClose.
    */
   public final Function0 onClose;
   /**
    * Invoked from onVideoComplete.
    */
   public final Function0 onComplete;
   /**
    * Invoked from onRewardArrived; see the validity check there.
    */
   public final Function0 onReward;

   public RewardAdCallback(final Function0 onClose, final Function0 onComplete, final Function0 onReward) {
      this.onClose = onClose;
      this.onComplete = onComplete;
      this.onReward = onReward;
   }

   @Override
   public final void onAdShow() {
      // (2 & 2) is 2, so the tag is always "AppVideo ->>" and the null check passes.
      String tag = (2 & 2) != 0 ? "AppVideo ->>" : null;
      Intrinsics.checkNotNull(tag, "tag");
   }

   @Override
   public final void onAdVideoBarClick() {
      String tag = (2 & 2) != 0 ? "AppVideo ->>" : null;
      Intrinsics.checkNotNull(tag, "tag");
   }

   @Override
   public final void onAdClose() {
      String tag = (2 & 2) != 0 ? "AppVideo ->>" : null;
      Intrinsics.checkNotNull(tag, "tag");
      this.onClose.invoke();
   }

   @Override
   public final void onVideoComplete() {
      String tag = (2 & 2) != 0 ? "AppVideo ->>" : null;
      Intrinsics.checkNotNull(tag, "tag");
      this.onComplete.invoke();
   }

   @Override
   public final void onVideoError() {
      String tag = (2 & 2) != 0 ? "AppVideo ->>" : null;
      Intrinsics.checkNotNull(tag, "tag");
   }

   @Override
   public final void onRewardArrived(boolean b, int i, Bundle bundle) {
      String tag = "AppVideo ->>";
      if ((2 & 2) == 0) {
         tag = null;
      }

      StringBuilder builder = new StringBuilder();
      builder.append("激励视频 奖励发放。isRewardValid = ");
      builder.append(b);
      builder.append(",rewardType = ");
      builder.append(i);
      builder.append(",extraInfo = ");
      String extraInfo;
      if (bundle != null) {
         // A null bundle is appended as the text null rather than as JSON.
         extraInfo = GsonExtensionKt.toJson(bundle);
      } else {
         extraInfo = null;
      }

      builder.append(extraInfo);
      String msg = builder.toString();
      Intrinsics.checkNotNull(msg, "msg");
      Intrinsics.checkNotNull(tag, "tag");
      // Fires only when the arrived reward is marked valid.
      if (b) {
         this.onReward.invoke();
      }
   }

   @Override
   public final void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
      // Verification results are received but nothing is forwarded; rewards are driven by
      // onRewardArrived instead.
      String tag = (2 & 2) != 0 ? "AppVideo ->>" : null;
      Intrinsics.checkNotNull(tag, "tag");
   }

   @Override
   public final void onSkippedVideo() {
      String tag = (2 & 2) != 0 ? "AppVideo ->>" : null;
      Intrinsics.checkNotNull(tag, "tag");
   }
}
