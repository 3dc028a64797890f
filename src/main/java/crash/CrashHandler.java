/*
 * Process-wide uncaught-exception handler. A configured callback may veto handling; otherwise it
 * runs the crash hook once per configured handler and records the crash. Unless the crash is
 * throttled, it then forwards to registered listeners and the previous default handler. Each step
 * swallows its own failures so that control still reaches the finally block.
 */
package crash;

import android.content.Context;
import android.os.SystemClock;

import appinfo.AppInfo;

import com.bytedance.sdk.component.utils.mq;

import environment.CrashCallback;
import environment.CrashEnvironment;

import java.util.HashSet;
import java.util.List;

import recorder.CrashRecorder;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
   public static CrashHandler instance;
   /**
    * Receives each crash last, after all listeners; a failure there is swallowed.
    */
   public Thread.UncaughtExceptionHandler defaultHandler;
   public HashSet listeners;
   public CrashRecorder reporter;
   public long lastCrashTime;

   public final void notifyListeners(Thread t, Throwable e) {
      try {
         for (Thread.UncaughtExceptionHandler listener : (HashSet<Thread.UncaughtExceptionHandler>)this.listeners) {
            try {
               listener.uncaughtException(t, e);
            } catch (Throwable ignored) {
            }
         }

         this.defaultHandler.uncaughtException(t, e);
      } catch (Throwable ignored) {
      }
   }

   @Override
   public final void uncaughtException(Thread t, Throwable e) {
      // Crashes within 20 seconds of the previous one are ignored.
      if ((SystemClock.uptimeMillis() - this.lastCrashTime) >= 20000L) {
         // Wall-clock time is recorded with the crash, while throttling uses uptime so that clock
         // changes do not affect it.
         final long crashTime = System.currentTimeMillis();

         try {
            this.lastCrashTime = SystemClock.uptimeMillis();
            CrashCallback lifecycleCallback = (CrashCallback)CrashEnvironment.instance.callback;
            boolean crashed = true;
            if (lifecycleCallback != null) {
               try {
                  crashed = lifecycleCallback.handle(e, t);
               } catch (Throwable ignored) {
               }
            }

            // A false result skips the hooks and recording, but the finally block still notifies
            // the listeners and the default handler.
            if (!crashed) {
               return;
            }

            // AppInfo.onCrash runs once per configured handler entry; the entry itself is not
            // passed.
            for (Object taskConfig : (List)CrashEnvironment.instance.handlers) {
               try {
                  AppInfo.onCrash(e);
               } catch (Throwable failure) {
                  Context context = CrashEnvironment.context;
               }
            }

            CrashRecorder recorder = this.reporter;
            if (recorder != null) {
               this.reporter.record(crashTime, t, e);
               mq.d("crash_dispatcher", "end dispose ".concat(String.valueOf(e)));
            }
         } catch (Throwable failure) {
            Context context = CrashEnvironment.context;
         } finally {
            // Runs on every non-throttled path, including the early return. A throttled crash
            // reaches neither the listeners nor the default handler.
            this.notifyListeners(t, e);
         }

      }
   }
}
