// Stand-in for the Umeng common SDK (com.umeng.commonsdk), which is not served by any registry here:
// start-up. Nothing is sent anywhere; the calls are recorded for a test to read.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_BOX = 2;

    public static volatile String appKey;
    public static volatile String channel;
    public static volatile boolean preInitialized;
    public static volatile boolean initialized;
    public static volatile boolean logEnabled;

    public static void preInit(Context context, String appKey, String channel) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
        preInitialized = true;
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
        initialized = true;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }
}
