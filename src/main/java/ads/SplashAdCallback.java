/*
 * Reports splash ad outcomes through one integer callback: a click reports 0 and a close reports
 * the SDK's close type, while showing reports nothing.
 */
package ads;

import kotlin.jvm.internal.Intrinsics;
import com.bytedance.sdk.openadsdk.CSJSplashAd;

import kotlin.jvm.functions.Function1;

public final class SplashAdCallback implements CSJSplashAd.SplashAdListener {
   public final Function1 onResult;

   public SplashAdCallback(final Function1 onResult) {
      this.onResult = onResult;
   }

   @Override
   public final void onSplashAdShow(CSJSplashAd ad) {
      String tag = (2 & 2) != 0 ? "AppVideo ->>" : null;
      Intrinsics.checkNotNull(tag, "tag");
   }

   @Override
   public final void onSplashAdClick(CSJSplashAd ad) {
      String tag = (2 & 2) != 0 ? "AppVideo ->>" : null;
      Intrinsics.checkNotNull(tag, "tag");
      this.onResult.invoke(0);
   }

   @Override
   public final void onSplashAdClose(CSJSplashAd ad, int closeType) {
      // closeType is passed through unchanged.
      this.onResult.invoke(closeType);
   }
}
