/*
 * Base for plans that each build one Intent and report whether the device can handle it.
 * Subclasses produce the intent in buildIntent from the shared context, config and path.
 * isAvailable calls buildIntent and asks the PackageManager for a matching activity, so
 * buildIntent also runs when a caller only wants to probe.
 */
package app.intent.plan;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.bytedance.sdk.component.utils.mq;

public abstract class DevicePlan {
    public final Context context;
    public final com.ss.android.socialbase.downloader.uo.d config;
    public final String path;

    public DevicePlan(Context context, com.ss.android.socialbase.downloader.uo.d config, String path) {
        this.context = context;
        this.config = config;
        this.path = path;
    }

    /**
     * Returns false when there is no context; otherwise true only when some activity resolves the
     * built intent.
     */
    public final boolean isAvailable() {
        if (this.context == null) {
            return false;
        } else {
            Intent intent = this.buildIntent();
            try {
                PackageManager manager = this.context.getPackageManager();
                // A null intent from buildIntent throws here and is caught below, so it yields
                // false. An exception thrown by buildIntent itself, on the line above, is outside
                // the try and propagates.
                ComponentName component = intent.resolveActivity(manager);
                if (component != null) {
                    return true;
                }
            } catch (Throwable e) {
                // The failure is logged only when d() returns true; either way the method falls
                // through to false.
                if (com.ss.android.socialbase.downloader.an.d.d()) {
                    mq.b("AbsDevicePlan", "check is valid failed!", e);
                }
            }

            return false;
        }
    }

    public abstract Intent buildIntent();
}
