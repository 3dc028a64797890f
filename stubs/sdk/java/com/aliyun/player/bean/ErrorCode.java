// Stand-in for the Aliyun player SDK (com.aliyun.player.bean), which is not served by any registry
// here: error kinds. The numbers are the stand-in's own; callers compare kinds or their values.
package com.aliyun.player.bean;

public enum ErrorCode {
    ERROR_UNKNOWN(1),
    ERROR_DATASOURCE_EMPTY(2),
    ERROR_NETWORK_HTTP_403(403),
    ERROR_NETWORK_HTTP_404(404);

    private final int value;

    ErrorCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
