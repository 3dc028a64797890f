// Stand-in for the Umeng share SDK (com.umeng.socialize), which is not served by any registry here: the keys of the share platforms. They are only kept.
package com.umeng.socialize;

public class PlatformConfig {
    public static volatile String weixinAppId;
    public static volatile String weixinAppSecret;
    public static volatile String fileProvider;

    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
        weixinAppSecret = appSecret;
    }

    public static void setWXFileProvider(String authority) {
        fileProvider = authority;
    }
}
