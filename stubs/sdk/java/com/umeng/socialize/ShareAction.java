// Stand-in for the Umeng share SDK (com.umeng.socialize), which is not served by any registry here: one share to a platform. The WeChat targets need the WeChat app, which is missing here unless a
// test says it is installed (WXAPIFactory.wxAppInstalled): then the share is reported done,
// otherwise it fails as with no WeChat. Every share() is recorded; outcomes are posted on the main
// Looper.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShareAction {
    /** Every ShareAction whose share() ran, in order. */
    public static final List<ShareAction> shared = Collections.synchronizedList(new ArrayList<ShareAction>());

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Activity activity;
    private UMWeb web;
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public Activity getActivity() {
        return activity;
    }

    public UMWeb getWeb() {
        return web;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    public void share() {
        shared.add(this);
        final UMShareListener listener = callback;
        if (listener == null) {
            return;
        }
        final SHARE_MEDIA target = platform;
        final boolean installed = WXAPIFactory.wxAppInstalled;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(target);
                if (target == null || web == null) {
                    listener.onError(target, new IllegalStateException("nothing to share or no platform chosen"));
                } else if (!installed) {
                    listener.onError(target, new IllegalStateException("WeChat is not installed"));
                } else {
                    listener.onResult(target);
                }
            }
        });
    }
}
