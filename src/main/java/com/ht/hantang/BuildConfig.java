package com.ht.hantang;

/** What the Android build would generate for the app: the build type's flags (a release build). */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.ht.hantang";
    public static final String BUILD_TYPE = "release";
}
