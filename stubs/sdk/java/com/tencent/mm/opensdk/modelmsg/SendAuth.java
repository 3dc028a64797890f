// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk), which is not served by any registry
// here: the sign-in request and its answer (the answer carries the code the app's server trades).
package com.tencent.mm.opensdk.modelmsg;

import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class SendAuth {
    /** Command type of a sign-in request and answer. */
    public static final int COMMAND_TYPE = 1;

    private static final String KEY_SCOPE = "standin_wx_auth_scope";
    private static final String KEY_STATE = "standin_wx_auth_state";
    private static final String KEY_CODE = "standin_wx_auth_code";

    private SendAuth() {
    }

    public static class Req extends BaseReq {
        public String scope;
        public String state;

        public Req() {
        }

        public Req(Bundle bundle) {
            fromBundle(bundle);
        }

        @Override
        public int getType() {
            return COMMAND_TYPE;
        }

        /**
         * This stub only requires a non-empty scope, while the WeChat OpenSDK's check also rejects
         * a scope or state longer than 1024 characters.
         */
        @Override
        public boolean checkArgs() {
            return scope != null && !scope.isEmpty();
        }

        @Override
        public void toBundle(Bundle bundle) {
            super.toBundle(bundle);
            bundle.putString(KEY_SCOPE, scope);
            bundle.putString(KEY_STATE, state);
        }

        @Override
        public void fromBundle(Bundle bundle) {
            super.fromBundle(bundle);
            scope = bundle.getString(KEY_SCOPE);
            state = bundle.getString(KEY_STATE);
        }
    }

    public static class Resp extends BaseResp {
        public String code;
        public String state;

        public Resp() {
        }

        public Resp(Bundle bundle) {
            fromBundle(bundle);
        }

        @Override
        public int getType() {
            return COMMAND_TYPE;
        }

        @Override
        public void toBundle(Bundle bundle) {
            super.toBundle(bundle);
            bundle.putString(KEY_CODE, code);
            bundle.putString(KEY_STATE, state);
        }

        @Override
        public void fromBundle(Bundle bundle) {
            super.fromBundle(bundle);
            code = bundle.getString(KEY_CODE);
            state = bundle.getString(KEY_STATE);
        }
    }
}
