// Stand-in for the Umeng ULink SDK (com.umeng.umlink), which is not served by any registry here.
// There is no attribution server: getInstallParams reports an error unless a test has put install
// parameters in installParams, which are then handed to onInstall. Answers are posted on the main
// Looper.
package com.umeng.umlink;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class MobclickLink {
    /** Install parameters to report; null (default) means none are known. */
    public static HashMap<String, String> installParams = null;
    /** Link that brought the install, reported with installParams. */
    public static Uri installUri = null;
    /** How many times getInstallParams was called. */
    public static int installParamsRequests = 0;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void getInstallParams(Context context, final UMLinkListener listener) {
        installParamsRequests++;
        if (listener == null) {
            return;
        }
        final HashMap<String, String> params = installParams == null ? null : new HashMap<>(installParams);
        final Uri uri = installUri;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (params != null) {
                    listener.onInstall(params, uri);
                } else {
                    listener.onError("no install parameters: there is no attribution server here");
                }
            }
        });
    }
}
