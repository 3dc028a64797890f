// Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk), which is not served by any
// registry here: the entry that makes ad loaders.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public interface TTAdManager {
    TTAdNative createAdNative(Context context);

    String getSDKVersion();
}
