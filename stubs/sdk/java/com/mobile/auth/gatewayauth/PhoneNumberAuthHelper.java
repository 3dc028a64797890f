// Stand-in for the Aliyun one-click phone login SDK (com.mobile.auth.gatewayauth), which is not
// served by any registry here. There is no carrier gateway: getLoginToken brings up no page and
// hands the token listener a fresh random token ("pns-" + UUID) as JSON {code, msg, token,
// vendorName}, on the main Looper, first reporting the page as shown (code 600001), then the token
// (code 600000). Tests may switch the carrier name and make token requests fail.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class PhoneNumberAuthHelper {
    /** Carrier reported by getCurrentCarrierName; null, blank or "unknown" sends the app elsewhere. */
    public static String carrierName = "CMCC";
    /** true (default): token requests succeed; false: they fail with code 600011. */
    public static boolean tokenSucceeds = true;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static PhoneNumberAuthHelper instance;

    private TokenResultListener listener;
    private final PnsReporter reporter = new PnsReporter();
    private String authSdkInfo;
    private AuthUIConfig authUIConfig;
    private AuthUIControlClickListener uiClickListener;
    private final List<AuthRegisterXmlConfig> xmlConfigs = new ArrayList<>();
    private boolean loginPageShown;
    private String lastToken;

    private PhoneNumberAuthHelper() {
    }

    /** One helper per process; each call replaces the token listener, as the app expects. */
    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    public void setAuthSDKInfo(String info) {
        authSdkInfo = info;
    }

    public String getAuthSDKInfo() {
        return authSdkInfo;
    }

    public String getCurrentCarrierName() {
        return carrierName;
    }

    /** Reports the environment as usable (code 600024) through the token listener. */
    public void checkEnvAvailable(int type) {
        final TokenResultListener target = listener;
        final String result = result(ResultCode.CODE_ERROR_ENV_CHECK_SUCCESS, "终端环境检查成功", null);
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (target != null) {
                    target.onTokenSuccess(result);
                }
            }
        });
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
        uiClickListener = listener;
    }

    public AuthUIControlClickListener getUIClickListener() {
        return uiClickListener;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        authUIConfig = config;
    }

    public AuthUIConfig getAuthUIConfig() {
        return authUIConfig;
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        if (config != null) {
            xmlConfigs.add(config);
        }
    }

    public List<AuthRegisterXmlConfig> getAuthRegisterXmlConfigs() {
        return Collections.unmodifiableList(new ArrayList<>(xmlConfigs));
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfigs.clear();
    }

    public void removeAuthRegisterViewConfig() {
        // No view configs are kept.
    }

    public void removePrivacyAuthRegisterViewConfig() {
        // No privacy view configs are kept.
    }

    public void removePrivacyRegisterXmlConfig() {
        // No privacy layouts are kept.
    }

    public void keepAllPageHideNavigationBar() {
        // There is no page whose navigation bar could show.
    }

    public void keepAuthPageLandscapeFullSreen(boolean keep) {
        // There is no page to keep full screen.
    }

    public void userControlAuthPageCancel() {
        // There is no page to cancel.
    }

    /** Readies the login page; with no gateway it answers at once with the carrier name. */
    public void accelerateLoginPage(int timeoutMs, final PreLoginResultListener preLoginListener) {
        if (preLoginListener == null) {
            return;
        }
        final String vendor = carrierName;
        final boolean ok = tokenSucceeds && vendor != null && !vendor.trim().isEmpty();
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    preLoginListener.onTokenSuccess(vendor);
                } else {
                    preLoginListener.onTokenFailed(vendor, result(ResultCode.CODE_GET_TOKEN_FAIL, "预取号失败", null));
                }
            }
        });
    }

    public void getLoginToken(Context context, int timeoutMs) {
        final TokenResultListener target = listener;
        if (target == null) {
            return;
        }
        loginPageShown = true;
        final String shown = result(ResultCode.CODE_START_AUTHPAGE_SUCCESS, "唤起授权页成功", null);
        final boolean ok = tokenSucceeds;
        final String token = "pns-" + UUID.randomUUID();
        final String answer = ok
                ? result(ResultCode.CODE_SUCCESS, "获取token成功", token)
                : result(ResultCode.CODE_GET_TOKEN_FAIL, "获取token失败", null);
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                target.onTokenSuccess(shown);
                if (ok) {
                    lastToken = token;
                    target.onTokenSuccess(answer);
                } else {
                    target.onTokenFailed(answer);
                }
            }
        });
    }

    /** The last token handed out, for a test to compare with what the app sent its server. */
    public String getLastToken() {
        return lastToken;
    }

    public boolean isLoginPageShown() {
        return loginPageShown;
    }

    public void quitLoginPage() {
        loginPageShown = false;
    }

    private static String result(String code, String msg, String token) {
        TokenRet ret = new TokenRet();
        ret.setCode(code);
        ret.setMsg(msg);
        ret.setToken(token);
        ret.setVendorName(carrierName);
        return ret.toJsonString();
    }
}
