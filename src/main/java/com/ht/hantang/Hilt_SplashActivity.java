/*
 * Base of the splash activity that gives it a Hilt activity component. The component manager is
 * built lazily on first request, and generatedComponent and the view model factory both go through
 * it. onCreate fetches the saved-state holder only when the application is itself a generated
 * component manager, and onDestroy clears the holder if one was taken.
 */
package com.ht.hantang;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_SplashActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
    public SavedStateHandleHolder savedStateHandleHolder;
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public Hilt_SplashActivity() {
        // Registered in the constructor so that it fires when the context becomes available,
        // during ComponentActivity's onCreate.
        addOnContextAvailableListener(new SplashActivityContextListener(this));
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // The field is volatile and checked again under the lock, so concurrent first calls create
        // only one manager.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is assigned only on this branch and stays null otherwise. Extras are set only
        // when the holder reports itself invalid.
        if (getApplication() instanceof GeneratedComponentManager
                && (this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.savedStateHandleHolder;
        if (holder != null) {
            holder.clear();
        }
    }
}
