// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk), which is not served by any registry
// here: the base of a request sent to WeChat.
package com.tencent.mm.opensdk.modelbase;

import android.os.Bundle;

public abstract class BaseReq {
    public String transaction;
    public String openId;

    public abstract int getType();

    public boolean checkArgs() {
        return true;
    }

    /** Writes this request into a bundle (keys are the stand-in's own). */
    public void toBundle(Bundle bundle) {
        bundle.putInt(BaseResp.KEY_COMMAND_TYPE, getType());
        bundle.putBoolean(BaseResp.KEY_IS_RESPONSE, false);
        bundle.putString(BaseResp.KEY_TRANSACTION, transaction);
        bundle.putString(BaseResp.KEY_OPEN_ID, openId);
    }

    public void fromBundle(Bundle bundle) {
        transaction = bundle.getString(BaseResp.KEY_TRANSACTION);
        openId = bundle.getString(BaseResp.KEY_OPEN_ID);
    }
}
