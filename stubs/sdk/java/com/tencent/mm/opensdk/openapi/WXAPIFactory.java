// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk), which is not served by any registry
// here: makes the IWXAPI handle. No WeChat app is installed here unless a test says so; every request
// sent is recorded, and handleIntent turns an intent whose extras carry an answer (written with
// BaseResp.toBundle) back into that answer for the handler.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WXAPIFactory {
    /** Whether a WeChat app counts as installed (default false). */
    public static boolean wxAppInstalled = false;
    /** Every request passed to sendReq, in order. */
    public static final List<BaseReq> sentRequests = Collections.synchronizedList(new ArrayList<BaseReq>());

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new Api(appId);
    }

    private static final class Api implements IWXAPI {
        private String appId;
        private boolean registered;

        Api(String appId) {
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            if (appId != null) {
                this.appId = appId;
            }
            registered = true;
            return true;
        }

        @Override
        public void unregisterApp() {
            registered = false;
        }

        @Override
        public boolean isWXAppInstalled() {
            return wxAppInstalled;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (req == null) {
                return false;
            }
            sentRequests.add(req);
            // Only an installed WeChat could take the request.
            return wxAppInstalled && req.checkArgs();
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || handler == null) {
                return false;
            }
            Bundle extras = intent.getExtras();
            if (extras == null || !extras.containsKey(BaseResp.KEY_COMMAND_TYPE)) {
                return false;
            }
            int type = extras.getInt(BaseResp.KEY_COMMAND_TYPE);
            boolean isResponse = extras.getBoolean(BaseResp.KEY_IS_RESPONSE, true);
            if (isResponse) {
                BaseResp resp = type == SendAuth.COMMAND_TYPE ? new SendAuth.Resp(extras) : new PlainResp(type, extras);
                handler.onResp(resp);
            } else {
                BaseReq req = type == SendAuth.COMMAND_TYPE ? new SendAuth.Req(extras) : new PlainReq(type, extras);
                handler.onReq(req);
            }
            return true;
        }

        @Override
        public void detach() {
            registered = false;
        }
    }

    /** An answer of a kind the stand-in has no class for. */
    private static final class PlainResp extends BaseResp {
        private final int type;

        PlainResp(int type, Bundle bundle) {
            this.type = type;
            fromBundle(bundle);
        }

        @Override
        public int getType() {
            return type;
        }
    }

    /** A request of a kind the stand-in has no class for. */
    private static final class PlainReq extends BaseReq {
        private final int type;

        PlainReq(int type, Bundle bundle) {
            this.type = type;
            fromBundle(bundle);
        }

        @Override
        public int getType() {
            return type;
        }
    }
}
