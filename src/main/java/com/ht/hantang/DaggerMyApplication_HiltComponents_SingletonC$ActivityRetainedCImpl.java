/*
 * Represents the component that survives recreation of an activity. It keeps the singleton
 * component, holds one cached retained lifecycle, and creates activity component builders bound to
 * both itself and the singleton.
 */
package com.ht.hantang;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

final class DaggerMyApplication_HiltComponents_SingletonC$ActivityRetainedCImpl extends MyApplication_HiltComponents$ActivityRetainedC {
  private final DaggerMyApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  private final DaggerMyApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl = this;

  /**
   * Set once in initialize and wrapped in DoubleCheck, so the lifecycle object is created on the
   * first get and reused after that.
   */
  private Provider provideActivityRetainedLifecycleProvider;

  // The extra int parameter only marks the constructor other classes may call.
  public DaggerMyApplication_HiltComponents_SingletonC$ActivityRetainedCImpl(
      DaggerMyApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      SavedStateHandleHolder savedStateHandleHolderParam, int i) {
    this(singletonCImpl, savedStateHandleHolderParam);
  }

  private DaggerMyApplication_HiltComponents_SingletonC$ActivityRetainedCImpl(
      DaggerMyApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      SavedStateHandleHolder savedStateHandleHolderParam) {
    this.singletonCImpl = singletonCImpl;
    // Must run in the constructor, because getActivityRetainedLifecycle dereferences the provider
    // this call assigns.
    initialize(savedStateHandleHolderParam);
  }

  private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
    this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new ActivityRetainedLifecycleProvider());
  }

  @Override
  public ActivityComponentBuilder activityComponentBuilder() {
    // Returns a new builder on each call; every activity component made from it shares this
    // retained component.
    return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
  }

  @Override
  public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    // The cast is needed because the provider is a raw type. Every call on the same component
    // returns the same lifecycle instance.
    return (ActivityRetainedLifecycle) provideActivityRetainedLifecycleProvider.get();
  }
}
