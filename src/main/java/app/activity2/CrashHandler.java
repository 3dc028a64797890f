/*
 * A single shared instance, built in the static block, handles uncaught exceptions. It prints the
 * stack trace of each throwable and then hands it to defaultHandler when that is set. With no
 * defaultHandler the exception is only printed.
 */
package app.activity2;

import java.text.SimpleDateFormat;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static final CrashHandler instance;
    public Thread.UncaughtExceptionHandler defaultHandler;

    static {
        CrashHandler handler = new CrashHandler();
        new HashMap<>();
        new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        instance = handler;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        // Printing happens before delegation, so the trace is written whatever defaultHandler does
        // next.
        throwable.printStackTrace();
        Intrinsics.checkNotNullParameter(((((("exception->" + thread.getName()) + ",") + throwable.getMessage()) + ",") + throwable.getLocalizedMessage()), "msg");
        Thread.UncaughtExceptionHandler handler;
        handler = this.defaultHandler;
        // Pass the exception on to the previously installed handler
        if (handler != null) {
            handler.uncaughtException(thread, throwable);
            return;
        }
        return;
    }
}
