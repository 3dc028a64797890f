// Stand-in for the Aliyun one-click phone login SDK (com.mobile.auth.gatewayauth), which is not
// served by any registry here: the SDK's log switch.
package com.mobile.auth.gatewayauth;

public class PnsReporter {
    private boolean loggerEnabled = true;

    public void setLoggerEnable(boolean enable) {
        loggerEnabled = enable;
    }

    public boolean isLoggerEnabled() {
        return loggerEnabled;
    }
}
