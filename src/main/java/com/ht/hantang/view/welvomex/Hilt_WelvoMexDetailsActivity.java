/*
 * Builds the details activity's Hilt component lazily and ties the saved-state holder to the
 * activity lifecycle. The constructor adds an injector listener; componentManager() creates a
 * single ActivityComponentManager that generatedComponent() and onCreate reuse; onDestroy clears
 * whatever holder onCreate obtained.
 */
package com.ht.hantang.view.welvomex;

import app.ui.ActivityInjector;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base for WelvoMexDetailsActivity: creates its component lazily and manages the saved-state
 * holder.
 */
public abstract class Hilt_WelvoMexDetailsActivity extends ComponentActivity
    implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the double-checked creation in componentManager() publishes a fully built manager.
   */
  public volatile ActivityComponentManager activityComponentManager;

  public final Object lock = new Object();

  public boolean injected = false;

  public Hilt_WelvoMexDetailsActivity() {
    // Runs when the context becomes available inside super.onCreate, so before this class's
    // onCreate body.
    addOnContextAvailableListener(new ActivityInjector(this, 24));
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (activityComponentManager == null) {
      synchronized (lock) {
        if (activityComponentManager == null) {
          activityComponentManager = new ActivityComponentManager(this);
        }
      }
    }
    return activityComponentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory receives the superclass default as its delegate.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public SavedStateHandleHolder savedStateHandleHolder;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getApplication() instanceof GeneratedComponentManager) {
      // Reached only under a Hilt application; the manager built by componentManager() supplies
      // the holder.
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      // Skipped when onCreate left the holder null.
      savedStateHandleHolder.clear();
    }
  }
}
