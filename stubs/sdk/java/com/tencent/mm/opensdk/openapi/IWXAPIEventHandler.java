// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk), which is not served by any registry
// here: receives the requests and answers that WeChat sends back into the app.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
