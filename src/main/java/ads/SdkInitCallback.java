/*
 * Receives the ad SDK's init result. Success only resolves the log tag; failure builds a message
 * from the code and msg without calling anything else.
 */
package ads;

import kotlin.jvm.internal.Intrinsics;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public final class SdkInitCallback implements TTAdSdk.Callback {
   @Override
   public final void success() {
      String tag = (2 & 2) != 0 ? "AppVideo ->>" : null;
      Intrinsics.checkNotNull(tag, "tag");
   }

   @Override
   public final void fail(int code, String msg) {
      String message = "穿山甲sdk初始化失败。code:" + code + "，msg=" + msg;
      String tag = "AppVideo ->>";
      if ((2 & 2) == 0) {
         tag = null;
      }

      Intrinsics.checkNotNull(message, "msg");
      Intrinsics.checkNotNull(tag, "tag");
   }
}
