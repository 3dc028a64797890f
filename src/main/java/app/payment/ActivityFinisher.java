/*
 * Runnable that finishes the given Activity when run; mode is stored, but both branches call
 * finish, so every mode behaves the same.
 */
package app.payment;

import android.app.Activity;

public final class ActivityFinisher implements Runnable {
    public final Activity activity;
    public final int mode;

    public ActivityFinisher(Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }


    @Override
    public final void run() {
        int i = this.mode;
        if (i == 0) {
            this.activity.finish();
        } else {
            this.activity.finish();
        }
    }
}
