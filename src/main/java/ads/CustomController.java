/*
 * Grants the ad SDK every device capability it asks about (location, phone state, Wi-Fi state,
 * external writes and Android ID) and supplies mediation privacy settings.
 */
package ads;

import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig;

public final class CustomController extends TTCustomController {
   @Override
   public final boolean isCanUseLocation() {
      return true;
   }

   @Override
   public final boolean isCanUsePhoneState() {
      return true;
   }

   @Override
   public final boolean isCanUseWifiState() {
      return true;
   }

   @Override
   public final boolean isCanUseWriteExternal() {
      return true;
   }

   @Override
   public final boolean isCanUseAndroidId() {
      return true;
   }

   @Override
   public final IMediationPrivacyConfig getMediationPrivacyConfig() {
      return new PrivacyConfig();
   }
}
