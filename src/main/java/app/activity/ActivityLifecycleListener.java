/*
 * Feeds Android activity lifecycle callbacks into the shared ActivityTracker, recording the last
 * started, resumed, paused and stopped class with its time, keeping parallel lists of created and
 * destroyed activities, and counting resumes to decide whether the app is in the foreground. The
 * tracker creates and registers this listener itself, so every field written here is read back
 * through that tracker.
 */
package app.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
    public final ActivityTracker tracker;

    public ActivityLifecycleListener(ActivityTracker activityTracker) {
        this.tracker = activityTracker;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        String className = activity.getClass().getName();
        ActivityTracker tracker = this.tracker;
        tracker.createdActivity = className;
        tracker.createdTime = System.currentTimeMillis();
        // Name and time are appended together so index i in both lists describes the same
        // activity.
        tracker.createdNames.add(tracker.createdActivity);
        tracker.createdTimes.add(Long.valueOf(tracker.createdTime));
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        String className = activity.getClass().getName();
        ActivityTracker tracker = this.tracker;
        // Removes the first entry with this class name from both created lists at the same index;
        // if one class was created twice, the older record goes and the newer remains. A destroy
        // with no matching create is still added to the destroyed lists.
        int indexOf = tracker.createdNames.indexOf(className);
        if (indexOf >= 0 && indexOf < tracker.createdNames.size()) {
            tracker.createdNames.remove(indexOf);
            tracker.createdTimes.remove(indexOf);
        }
        tracker.destroyedNames.add(className);
        tracker.destroyedTimes.add(Long.valueOf(System.currentTimeMillis()));
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        String className = activity.getClass().getName();
        ActivityTracker tracker = this.tracker;
        tracker.pausedActivity = className;
        tracker.pausedTime = System.currentTimeMillis();
        // Resumes and pauses pair up: two activities resumed give a count of 2, one pause leaves 1
        // and the app stays foreground; only reaching 0 or below clears the flag.
        int i = tracker.resumeCount - 1;
        tracker.resumeCount = i;
        if (i <= 0) {
            tracker.foreground = false;
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        String className = activity.getClass().getName();
        ActivityTracker tracker = this.tracker;
        tracker.resumedActivity = className;
        tracker.resumedTime = System.currentTimeMillis();
        tracker.foreground = true;
        tracker.resumeCount++;
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        String className = activity.getClass().getName();
        ActivityTracker tracker = this.tracker;
        tracker.startedActivity = className;
        tracker.startedTime = System.currentTimeMillis();
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        String className = activity.getClass().getName();
        ActivityTracker tracker = this.tracker;
        tracker.stoppedActivity = className;
        tracker.stoppedTime = System.currentTimeMillis();
    }
}
