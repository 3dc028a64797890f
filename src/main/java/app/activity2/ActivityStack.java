/*
 * Tracks live activities in one shared static LinkedList, with the oldest at the head and the most
 * recently tracked at the tail. trackActivity and push move an activity to the tail, and
 * currentActivity reads the tail. The two lookups scan from the head by class name, and finishAll
 * finishes every entry and then empties the list.
 */
package app.activity2;

import android.app.Activity;
import android.content.ComponentName;
import android.text.TextUtils;

import app.update.UpdateDialog;

import java.util.Iterator;
import java.util.LinkedList;

import kotlin.jvm.internal.Intrinsics;
public final class ActivityStack {
    public static final LinkedList<Activity> activities = new LinkedList<>();
    public static UpdateDialog dialogHolder;

    /**
     * Because the scan starts at the head, the oldest matching activity wins. It returns null when
     * none matches or the list is empty.
     */
    public static Activity findMainActivity() {
        Object aObj;
        boolean z;
        Iterator<Activity> iterator = activities.iterator();
        while (true) {
            boolean hasNext = iterator.hasNext();
            if (!hasNext) {
                aObj = null;
                break;
            }

            aObj = iterator.next();
            Activity a = (Activity) aObj;
            ComponentName componentName = a.getComponentName();
            String className = componentName.getClassName();
            String expectedClassName = "com.ht.hantang.view.MainActivity";
            z = TextUtils.equals(expectedClassName, className);
            if (z) {
                break;
            }
        }
        return (Activity) aObj;
    }

    public static void finishAll() {
        Iterator<Activity> iterator = activities.iterator();
        while (true) {
            boolean hasNext = iterator.hasNext();
            if (!hasNext) {
                // Clearing only after the loop keeps the list unchanged while its iterator walks
                // it.
                activities.clear();
                return;
            }

            Activity activity = iterator.next();
            activity.finish();
        }
    }

    /**
     * getLast throws NoSuchElementException on an empty list, so this fails until some activity
     * has been tracked.
     */
    public static Activity currentActivity() {
        LinkedList<Activity> linkedList = activities;
        Object last = linkedList.getLast();
        Intrinsics.checkNotNullExpressionValue(last, "getLast(...)");
        return (Activity) last;
    }

    /**
     * This is an instance method over the same static list. It returns the first entry whose full
     * class name equals name, or null if there is none.
     */
    public final Activity getActivity(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        Iterator<Activity> iterator = activities.iterator();
        while (true) {
            boolean hasNext = iterator.hasNext();
            if (!hasNext) {
                return null;
            }

            Object next = iterator.next();
            Activity activity = (Activity) next;
            ComponentName componentName = activity.getComponentName();
            String className = componentName.getClassName();
            boolean isMatch = Intrinsics.areEqual(className, name);
            if (isMatch) {
                return activity;
            }
        }
    }

    // Moves the activity to the end of the stack, adding it if absent
    public static final void trackActivity(Activity activity) {
        LinkedList<Activity> linkedList = activities;
        boolean contains = linkedList.contains(activity);
        if (contains) {
            // If the activity is already the tail, nothing changes.
            Activity last = activities.getLast();
            boolean equals = last.equals(activity);
            if (!equals) {
                // This method adds an activity only when contains reports it absent, so it never
                // creates a duplicate itself.
                linkedList.remove(activity);
                linkedList.addLast(activity);
                return;
            }
            return;
        }
        linkedList.addLast(activity);
    }

    /** What the lifecycle observer calls on each create, start and resume: same as trackActivity. */
    public static void push(Activity activity) {
        trackActivity(activity);
    }
}
