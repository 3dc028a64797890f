// Stand-in for the Aliyun one-click phone login SDK (com.mobile.auth.gatewayauth), which is not
// served by any registry here: the result codes the stand-in puts into its JSON results.
package com.mobile.auth.gatewayauth;

public final class ResultCode {
    /** A login token was obtained. */
    public static final String CODE_SUCCESS = "600000";
    /** The login page was brought up. */
    public static final String CODE_START_AUTHPAGE_SUCCESS = "600001";
    /** The environment check passed. */
    public static final String CODE_ERROR_ENV_CHECK_SUCCESS = "600024";
    /** Getting a token failed. */
    public static final String CODE_GET_TOKEN_FAIL = "600011";

    private ResultCode() {
    }
}
