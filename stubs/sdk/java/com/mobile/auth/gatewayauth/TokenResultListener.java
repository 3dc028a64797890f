// Stand-in for the Aliyun one-click phone login SDK (com.mobile.auth.gatewayauth), which is not
// served by any registry here: the listener that receives token results as JSON text.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
