/*
 * Follows a splash ad through loading and rendering. A successful load attaches a SplashAdCallback
 * that reports clicks and closes through onSuccess. A successful render hands the splash view to
 * onView so the caller can display it. Any load or render failure builds a message from the error
 * code and text, then calls onFail.
 */
package ads;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SplashLoadCallback implements TTAdNative.CSJSplashAdListener {
   public final Function1 onSuccess;
   public final Function0 onFail;
   public final Function1 onView;

   /**
    * The constructor takes onSuccess, onView, onFail, which differs from the field order.
    */
   public SplashLoadCallback(final Function1 onSuccess, final Function1 onView, final Function0 onFail) {
      this.onSuccess = onSuccess;
      this.onFail = onFail;
      this.onView = onView;
   }

   @Override
   public final void onSplashLoadSuccess(CSJSplashAd p0) {
      // p0 must be non-null; the Kotlin null check throws otherwise.
      Intrinsics.checkNotNull(p0, "p0");
      String tag = (2 & 2) != 0 ? "AppVideo ->>" : null;
      Intrinsics.checkNotNull(tag, "tag");
      p0.setSplashAdListener(new SplashAdCallback(this.onSuccess));
   }

   @Override
   public final void onSplashLoadFail(CSJAdError p0) {
      Intrinsics.checkNotNull(p0, "p0");
      String tag = (2 & 2) != 0 ? "AppVideo ->>" : null;
      StringBuilder builder = new StringBuilder();
      builder.append("加载开屏素材失败。code:");
      builder.append(p0.getCode());
      builder.append(",msg:");
      builder.append(p0.getMsg());
      String message = builder.toString();
      Intrinsics.checkNotNull(message, "msg");
      Intrinsics.checkNotNull(tag, "tag");
      this.onFail.invoke();
   }

   @Override
   public final void onSplashRenderSuccess(CSJSplashAd ad) {
      String tag = (2 & 2) != 0 ? "AppVideo ->>" : null;
      Intrinsics.checkNotNull(tag, "tag");
      View splashView = null;
      if (ad != null) {
         // A null ad makes onView receive null, so the caller must handle a missing view.
         splashView = ad.getSplashView();
      }

      this.onView.invoke(splashView);
   }

   @Override
   public final void onSplashRenderFail(CSJSplashAd ad, CSJAdError err) {
      String tag = (2 & 2) != 0 ? "AppVideo ->>" : null;
      StringBuilder builder = new StringBuilder();
      builder.append("onSplashRenderFail，code:");
      Integer code;
      // A null error is tolerated: code and msg print as null and onFail still runs.
      if (err != null) {
         code = err.getCode();
      } else {
         code = null;
      }

      builder.append(code);
      builder.append(",");
      builder.append("msg:");
      String errorMsg;
      if (err != null) {
         errorMsg = err.getMsg();
      } else {
         errorMsg = null;
      }

      builder.append(errorMsg);
      String message = builder.toString();
      Intrinsics.checkNotNull(message, "msg");
      Intrinsics.checkNotNull(tag, "tag");
      this.onFail.invoke();
   }
}
