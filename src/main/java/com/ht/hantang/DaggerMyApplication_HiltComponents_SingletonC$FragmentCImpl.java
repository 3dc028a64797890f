/*
 * Acts as the fragment-level component. It holds the singleton, retained and activity components
 * of its host and reuses the activity's ViewModel factory. It also builds view components that can
 * see this fragment component as well.
 */
package com.ht.hantang;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

final class DaggerMyApplication_HiltComponents_SingletonC$FragmentCImpl extends MyApplication_HiltComponents$FragmentC {
  private final DaggerMyApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  private final DaggerMyApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  /**
   * The host activity component, which supplies this fragment's ViewModel keys and factory.
   */
  private final DaggerMyApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl;

  private final DaggerMyApplication_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl = this;

  // The extra int parameter only marks the constructor other classes may call.
  public DaggerMyApplication_HiltComponents_SingletonC$FragmentCImpl(
      DaggerMyApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerMyApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerMyApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl,
      Fragment fragmentParam, int i) {
    this(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentParam);
  }

  private DaggerMyApplication_HiltComponents_SingletonC$FragmentCImpl(
      DaggerMyApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerMyApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerMyApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl,
      Fragment fragmentParam) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
    this.activityCImpl = activityCImpl;
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Delegates instead of building its own factory, so a fragment's ViewModels are resolved
    // against the same key set as its activity's.
    return activityCImpl.getHiltInternalFactoryFactory();
  }

  @Override
  public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
    // Returns a new builder on each call, passing all four components down so that views inside a
    // fragment see every enclosing scope.
    return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
  }
}
