// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk), which is not served by any registry
// here: the base of WeChat's answer to a request, with its error codes.
package com.tencent.mm.opensdk.modelbase;

import android.os.Bundle;

public abstract class BaseResp {
    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
        int ERR_USER_CANCEL = -2;
        int ERR_SENT_FAILED = -3;
        int ERR_AUTH_DENIED = -4;
        int ERR_UNSUPPORT = -5;
        int ERR_BAN = -6;
    }

    // Bundle keys of the stand-in (used by toBundle/fromBundle and IWXAPI.handleIntent).
    public static final String KEY_COMMAND_TYPE = "standin_wx_command_type";
    public static final String KEY_IS_RESPONSE = "standin_wx_is_response";
    public static final String KEY_ERR_CODE = "standin_wx_err_code";
    public static final String KEY_ERR_STR = "standin_wx_err_str";
    public static final String KEY_TRANSACTION = "standin_wx_transaction";
    public static final String KEY_OPEN_ID = "standin_wx_open_id";

    public int errCode;
    public String errStr;
    public String transaction;
    public String openId;

    public abstract int getType();

    public boolean checkArgs() {
        return true;
    }

    /** Writes this answer into a bundle, e.g. the extras of the intent that opens WXEntryActivity. */
    public void toBundle(Bundle bundle) {
        bundle.putInt(KEY_COMMAND_TYPE, getType());
        bundle.putBoolean(KEY_IS_RESPONSE, true);
        bundle.putInt(KEY_ERR_CODE, errCode);
        bundle.putString(KEY_ERR_STR, errStr);
        bundle.putString(KEY_TRANSACTION, transaction);
        bundle.putString(KEY_OPEN_ID, openId);
    }

    public void fromBundle(Bundle bundle) {
        errCode = bundle.getInt(KEY_ERR_CODE);
        errStr = bundle.getString(KEY_ERR_STR);
        transaction = bundle.getString(KEY_TRANSACTION);
        openId = bundle.getString(KEY_OPEN_ID);
    }
}
