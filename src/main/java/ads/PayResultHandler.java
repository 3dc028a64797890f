/*
 * Turns a payment result into either an auth-code callback or a toast, but only while the weakly
 * held TagsContent is still reachable. Results that arrive after it has been collected are
 * ignored.
 */
package ads;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;
import com.welderex.playlet.common.ext.StringExtensionKt;

import java.lang.ref.WeakReference;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class PayResultHandler {
   /**
    * Held weakly so that a pending result does not keep the TagsContent alive.
    */
   public final WeakReference resultRef;
   public final Function1 callback;

   public PayResultHandler(final WeakReference resultRef, final AuthCodeCallback callback) {
      this.resultRef = resultRef;
      this.callback = callback;
   }

   public final void handleResult(int status, String message, Bundle bundle) {
      if ((TagsContent)this.resultRef.get() != null) {
         String result;
         if (bundle == null) {
            result = "";
         } else {
            // Formats each bundle entry as key=>value followed by a newline, in keySet order. For
            // keys a and b holding 1 and 2 this gives a=>1, then b=>2, each on its own line.
            StringBuilder builder = new StringBuilder();
            Set<String> keys = bundle.keySet();
            Intrinsics.checkNotNullExpressionValue(keys, "keySet(...)");

            for (String key : keys) {
               builder.append(key);
               builder.append("=>");
               builder.append(bundle.getString(key));
               builder.append("\n");
            }

            result = builder.toString();
            Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
         }

         Intrinsics.checkNotNull("结果码: " + status + ",结果信息: " + message + ",结果数据: " + result, "msg");
         // Only status 9000 reaches the callback, and only when the bundle holds a non-null
         // auth_code. Any other status shows the status and message as a toast instead.
         if (status == 9000) {
            String authCode = bundle.getString("auth_code");
            if (authCode != null) {
               this.callback.invoke(authCode);
            }
         } else {
            StringExtensionKt.showToast(status + "，" + message);
         }
      }
   }
}
