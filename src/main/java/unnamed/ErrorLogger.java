/*
 * Singleton ErrorCallback whose only reaction to either error kind is writing one log line through
 * LogUtils.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import logging.LogUtils;

public final class ErrorLogger implements ErrorCallback {
    public static final ErrorLogger INSTANCE  = new ErrorLogger();

    @Override
    public void onBizError(int code, String msg) {
        // A null msg throws here, before anything is logged.
        Intrinsics.checkNotNullParameter(msg, "msg");
        //业务错误
        LogUtils.log("bizError,code = " + code + ",msg = " + msg);

    }

    @Override
    public void onOtherError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        //其他未知错误
        LogUtils.log("otherError,throwable = " + throwable.getMessage());
    }
}
