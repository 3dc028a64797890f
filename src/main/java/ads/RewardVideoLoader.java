/*
 * Handles a reward video ad load. Once the ad is cached, it checks that the mediation layer
 * reports the ad ready, then attaches a RewardAdCallback and shows the ad in the given activity.
 * Load errors pass their code and message to onError; a cached ad that is not ready shows a toast
 * and calls onNotReady. onRewardVideoAdLoad and the parameterless onRewardVideoCached only build
 * diagnostic messages, so the ad is shown only from onRewardVideoCached with an ad.
 */
package ads;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.welderex.playlet.common.ext.StringExtensionKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RewardVideoLoader implements TTAdNative.RewardVideoAdListener {
   public final Function2 onError;
   public final Function0 onNotReady;
   public final Activity activity;
   public final Function0 onShow;
   public final Function0 onClose;

   public RewardVideoLoader(final Function2 onError, final Function0 onNotReady, final Activity activity, final Function0 onShow, final Function0 onClose) {
      this.onError = onError;
      this.onNotReady = onNotReady;
      this.activity = activity;
      this.onShow = onShow;
      this.onClose = onClose;
   }

   @Override
   public final void onError(int code, String message) {
      // The code is boxed because the Function2 takes objects.
      Integer boxedCode = code;
      this.onError.invoke(boxedCode, message);
   }

   @Override
   public final void onRewardVideoAdLoad(TTRewardVideoAd p0) {
      String msg = "p0 激励视频 onRewardVideoAdLoad "
            + String.valueOf(p0 != null ? Integer.valueOf(p0.getRewardVideoAdType()) : null);
      String tag = "AppVideo ->>";
      if ((2 & 2) == 0) {
         tag = null;
      }

      Intrinsics.checkNotNull(msg, "msg");
      Intrinsics.checkNotNull(tag, "tag");
      MediationBaseManager manager;
      Boolean ready;
      // A null ad or null manager gives a null readiness value, which prints as null in the
      // message.
      if (p0 != null && (manager = p0.getMediationManager()) != null) {
         ready = manager.isReady();
      } else {
         ready = null;
      }

      msg = "p0.isReady = " + ready;
      tag = "AppVideo ->>";
      if ((2 & 2) == 0) {
         tag = null;
      }

      Intrinsics.checkNotNull(msg, "msg");
      Intrinsics.checkNotNull(tag, "tag");
   }

   @Override
   public final void onRewardVideoCached() {
      String tag = (2 & 2) != 0 ? "AppVideo ->>" : null;
      Intrinsics.checkNotNull(tag, "tag");
   }

   @Override
   public final void onRewardVideoCached(TTRewardVideoAd rewardVideoAd) {
      String msg = "激励广告 onRewardVideoCached完成！！！rewardVideoAd = " + rewardVideoAd;
      String tag = "AppVideo ->>";
      if ((2 & 2) == 0) {
         tag = null;
      }

      Intrinsics.checkNotNull(msg, "msg");
      Intrinsics.checkNotNull(tag, "tag");
      MediationBaseManager manager;
      Boolean ready;
      if (rewardVideoAd != null && (manager = rewardVideoAd.getMediationManager()) != null) {
         ready = manager.isReady();
      } else {
         ready = null;
      }

      String readyTag = (2 & 2) == 0 ? null : "AppVideo ->>";
      Intrinsics.checkNotNull("isReady = " + ready, "msg");
      Intrinsics.checkNotNull(readyTag, "tag");
      Function0 notReadyCallback = this.onNotReady;
      // The toast and onNotReady apply only when a manager exists and reports not ready. A null
      // manager falls through, and the ad is still wired and shown.
      if (rewardVideoAd != null) {
         MediationBaseManager cachedManager = rewardVideoAd.getMediationManager();
         if (cachedManager != null && !cachedManager.isReady()) {
            StringExtensionKt.showToast("激励广告加载失败，请重试！！！");
            notReadyCallback.invoke();
            return;
         }
      }

      if (rewardVideoAd != null) {
         // Arguments map by position: onNotReady becomes the ad's close callback, onShow runs on
         // video completion, and onClose runs on a valid reward.
         rewardVideoAd.setRewardAdInteractionListener(new RewardAdCallback(notReadyCallback, this.onShow, this.onClose));
      }

      if (rewardVideoAd != null) {
         // Showing uses the activity captured at construction; a null ad is neither wired nor
         // shown.
         rewardVideoAd.showRewardVideoAd(this.activity);
      }

   }
}
