// Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk), which is not served by any
// registry here: whether a request loads for now or ahead of time.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    UNKNOWN,
    LOAD,
    PRELOAD
}
