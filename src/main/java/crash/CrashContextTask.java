/*
 * Prioritized runnable that wraps a custom data string in a crash report context, assembles it
 * through CallInfo.assembly, and dispatches non-empty JSON on a newly started worker. Tasks
 * compare by ErrorState level, so higher levels sort first.
 */
package crash;

import dispatch.DispatchRunnable;

import environment.AdContext;

import java.util.UUID;

import app.landing.download.CallInfo;

import org.json.JSONObject;

import priority.ErrorState;

import report.ReportData;

import reporting.ReportManager;

public final class CrashContextTask implements Comparable, Runnable {
   public final String data;
   public final ErrorState priority;

   public CrashContextTask(String data) {
      this.data = data;
      this.priority = ErrorState.NORMAL;
      UUID.randomUUID().toString();
      String.valueOf(System.nanoTime());
   }

   /**
    * Higher levels sort earlier. Level 3 against level 1 returns -1, 1 against 3 returns 1, and
    * equal levels return 0.
    */
   public final int compareByPriority(Object other) {
      CrashContextTask otherTask = (CrashContextTask)other;
      if (this.priority.level() < otherTask.priority.level()) {
         return 1;
      } else {
         return this.priority.level() > otherTask.priority.level() ? -1 : 0;
      }
   }

   @Override
   public final int compareTo(Object other) {
      return this.compareByPriority(other);
   }

   @Override
   public final void run() {
      try {
         ReportData context = new ReportData();
         context.put("data", this.data);
         context.put("userdefine", 1);
         // The assembly must be set before the task runs; otherwise the exception is caught below
         // and the report is dropped.
         if (CallInfo.assembly == null) {
            throw new IllegalArgumentException("CrashContextAssembly not init");
         }

         // Assembly adds CUSTOM_JAVA context into the same ReportData whose json is read next.
         CallInfo.assembly.assemble(AdContext.CUSTOM_JAVA, context);
         ReportManager reportManager = ReportManager.getInstance();
         JSONObject json = context.json;
         // Only dispatch a report when there is content to send.
         if (json != null && json.length() != 0) {
            DispatchRunnable task = new DispatchRunnable(9, reportManager, json);
            new com.bytedance.sdk.component.tc.c.b_2(task, "hreadExecutor").start();
         }
      } catch (Throwable ignored) {
      }
   }
}
