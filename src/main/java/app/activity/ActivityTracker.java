/*
 * Holds the latest lifecycle snapshot written by ActivityLifecycleListener and turns the created
 * and destroyed activity histories into JSON arrays of name and time objects. The constructor
 * creates and registers that listener, so tracking starts as soon as an instance exists, but only
 * when the given context is the Application itself.
 */
package app.activity;

import android.app.Application;
import android.content.Context;

import com.bytedance.sdk.component.utils.mq;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ActivityTracker {
    public Application application;

    public final Context context;
    public long startedTime;
    public String startedActivity;
    public long resumedTime;
    public String resumedActivity;
    public long pausedTime;
    public String pausedActivity;
    public long stoppedTime;
    public String stoppedActivity;

    public long createdTime;
    public String createdActivity;
    /**
     * createdNames and createdTimes are parallel lists read by the same index; the destroyed pair
     * follows the same rule.
     */
    public final ArrayList createdNames = new ArrayList();
    public final ArrayList createdTimes = new ArrayList();
    public final ArrayList destroyedNames = new ArrayList();
    public final ArrayList destroyedTimes = new ArrayList();
    public int resumeCount = 0;
    public boolean foreground = false;

    public ActivityTracker(Context context) {
        ActivityLifecycleListener listener = new ActivityLifecycleListener(this);
        this.context = context;
        // Any other context, such as an Activity, leaves application null, so no callbacks are
        // registered and every field keeps its initial value.
        if (context instanceof Application) {
            this.application = (Application) context;
        }
        if (this.application != null) {
            this.application.registerActivityLifecycleCallbacks(listener);
        }
    }

    public final JSONArray getCreatedJson() {
        JSONArray arr = new JSONArray();
        if (this.createdNames == null || this.createdNames.isEmpty()) {
            return arr;
        }
        try {
            for (int i = 0; i < this.createdNames.size(); i++) {
                String name = (String) this.createdNames.get(i);
                // Pairs each name with the time at the same index; if anything throws midway, the
                // entries built so far are returned instead of an error.
                arr.put(buildEntry(((Long) this.createdTimes.get(i)).longValue(), name));
            }
            return arr;
        } catch (Throwable ignored) {
            return arr;
        }
    }

    public final JSONArray getDestroyedJson() {
        JSONArray arr = new JSONArray();
        if (this.destroyedNames == null || this.destroyedNames.isEmpty()) {
            return arr;
        }
        try {
            for (int i = 0; i < this.destroyedNames.size(); i++) {
                String name = (String) this.destroyedNames.get(i);
                arr.put(buildEntry(((Long) this.destroyedTimes.get(i)).longValue(), name));
            }
            return arr;
        } catch (Throwable ignored) {
            return arr;
        }
    }

    /**
     * Builds an object with "name" and "time"; a JSONException is logged and the object is
     * returned with whatever was already put.
     */
    public static JSONObject buildEntry(long time, String name) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("name", name);
            obj.put("time", time);
        } catch (JSONException e) {
            mq.d(e);
        }
        return obj;
    }
}
