/*
 * Injects the splash activity when its context becomes available, at most once per activity, using
 * the activity's own injected flag and its generated component.
 */
package com.ht.hantang;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

public final class SplashActivityContextListener implements OnContextAvailableListener {
    public final Hilt_SplashActivity splashActivity;


    public SplashActivityContextListener(final Hilt_SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        final Hilt_SplashActivity activity = this.splashActivity;
        if(!activity.injected) {
            // The flag is set before injecting, so a second callback on the same activity skips
            // injection.
            activity.injected = true;
            Object component = activity.generatedComponent();
            ((SplashActivity_GeneratedInjector) component).injectSplashActivity((SplashActivity) UnsafeCasts.unsafeCast(activity));
        }
    }
}
