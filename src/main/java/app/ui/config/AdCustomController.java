/*
 * Answers the ad SDK's privacy and device questions from stored tool config; each method reads a
 * numbered entry through CoroutineExt.getConfigValue with ToolsProvider.a. A switch counts as on
 * only when its entry is exactly "1", so a missing or null entry means off. Identifier getters
 * return the stored text as it is, and recording audio is always refused.
 */
package app.ui.config;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.LocationProvider;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.tools.ToolsProvider;

import app.action.AppTaskRunner;
import store.CoroutineExt;

public final class AdCustomController extends TTCustomController {
    @Override
    public final boolean alist() {
        return "1".equals(CoroutineExt.getConfigValue(17, ToolsProvider.a));
    }

    @Override
    public final boolean isCanUsePhoneState() {
        return "1".equals(CoroutineExt.getConfigValue(9, ToolsProvider.a));
    }

    @Override
    public final String getDevImei() {
        return CoroutineExt.getConfigValue(10, ToolsProvider.a);
    }

    @Override
    public final String getDevOaid() {
        return CoroutineExt.getConfigValue(13, ToolsProvider.a);
    }

    @Override
    public final boolean isCanUseWifiState() {
        return "1".equals(CoroutineExt.getConfigValue(11, ToolsProvider.a));
    }

    @Override
    public final boolean isCanUseWriteExternal() {
        return "1".equals(CoroutineExt.getConfigValue(12, ToolsProvider.a));
    }

    @Override
    public final LocationProvider getTTLocation() {
        // Entry 8 holds "lat,lng". "30.5,120.1" yields a provider with both parts, and "30.5"
        // yields one with an empty longitude. "," splits into an empty array, so null comes back.
        // An empty or "null" entry falls back to the SDK default.
        String rawValue = CoroutineExt.getConfigValue(8, ToolsProvider.a);
        String lat = "";
        String lng = lat;

        if (!TextUtils.isEmpty(rawValue) && !"null".equals(rawValue)) {
            String[] parts = rawValue.split(",");
            if (parts != null) {
                if (parts.length > 0) lat = parts[0];
                if (parts.length > 1) lng = parts[1];

                // Both parts empty means no location at all, rather than the default provider.
                if (TextUtils.isEmpty(lat) && TextUtils.isEmpty(lng)) return null;
                return new AppTaskRunner(6, this, lat, lng);
            }
        }

        return super.getTTLocation();
    }

    @Override
    public final boolean isCanUseAndroidId() {
        return "1".equals(CoroutineExt.getConfigValue(22, ToolsProvider.a));
    }

    @Override
    public final boolean isCanUseLocation() {
        return "1".equals(CoroutineExt.getConfigValue(7, ToolsProvider.a));
    }

    @Override
    public final String getMacAddress() {
        return CoroutineExt.getConfigValue(18, ToolsProvider.a);
    }

    @Override
    public final boolean isCanUsePermissionRecordAudio() {
        return false;
    }
}
