/*
 * Holds the app's fixed web page addresses and a key string, all set once in the static
 * initializer, plus a helper that records a click and builds a storyline page address. The
 * initializer reads the package name through the package manager of the base application context,
 * so that context must already exist when this class first loads.
 */
package com.ht.hantang;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import app.playback.EpisodeTracker;
import com.welderex.playlet.common.base.BaseApplication;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AppConstants {
    @NotNull
    public static final String childrenProtectionUrl;
    @NotNull
    public static final String permissionUrl;
    @NotNull
    public static final String pwdRetWelvoMexUrl;
    @NotNull
    public static final String privacyPolicyUrl;
    @NotNull
    public static final String shortDramaCopyrightUrl;
    @NotNull
    public static final String thirdInfoUrl;
    @NotNull
    public static final String thirdSdkUrl;
    @NotNull
    public static final String umengAppKey;
    @NotNull
    public static final String userAgreementUrl;
    @NotNull
    public static final String welcomeCenterUrl;
    @NotNull
    public static final String youthConventionUrl;
    public static final int sentinelLarge = 999999999;
    public static final int sentinelMax = 99999999;
    public static final int sentinelNearMax = 99999998;

    @NotNull
    public static String buildStorylineUrl(int videoId, @Nullable Integer watchingId) {
        final StringBuilder temp = new StringBuilder();
        temp.append(videoId);
        temp.append("_");
        temp.append(watchingId);
        EpisodeTracker.trackClickEvent("storyLine", temp.toString());
        StringBuilder url = new StringBuilder();
        url.append("https://h5.dramaapp.example/storyline?videoId=");
        url.append(videoId);
        url.append("&watchingId=");
        url.append(watchingId);
        return url.toString();
    }

    static {
        var packageName = "";
        try {
            Context context = BaseApplication.getContext();
            PackageManager packageManager = context.getPackageManager();
            // API 33 and later use the PackageInfoFlags overload and older levels use the int-flag
            // overload. Both pass no extra flags and read the same packageName field.
            if (Build.VERSION.SDK_INT >= 33) {
                final PackageManager.PackageInfoFlags flags = PackageManager.PackageInfoFlags.of(0L);
                PackageInfo info = packageManager.getPackageInfo(context.getPackageName(), flags);
                packageName = info.packageName;
            } else {
                int flags = 0;
                PackageInfo info = packageManager.getPackageInfo(context.getPackageName(), flags);
                packageName = info.packageName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The key is the fixed prefix joined to the package name found above.
        umengAppKey = "Umeng_" + packageName;
        userAgreementUrl = "https://h5.dramaapp.example/static/userServiceAgreement.html";
        privacyPolicyUrl = "https://h5.dramaapp.example/static/privacyPolicy.html";
        thirdInfoUrl = "https://h5.dramaapp.example/static/thirdInfo.html";
        thirdSdkUrl = "https://h5.dramaapp.example/static/thirdSDK.html";
        childrenProtectionUrl = "https://h5.dramaapp.example/static/childrenProtection.html";
        youthConventionUrl = "https://h5.dramaapp.example/static/youthConvention.html";
        shortDramaCopyrightUrl = "https://h5.dramaapp.example/static/shortDramaCopyright.html";
        welcomeCenterUrl = "https://h5.dramaapp.example/static/welCenter.html";
        pwdRetWelvoMexUrl = "https://h5.dramaapp.example/static/pwdRetWelvoMex.html";
        permissionUrl = "https://h5.dramaapp.example/static/permission.html";
    }
}
