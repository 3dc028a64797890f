/*
 * Acts as the component for views that live inside a fragment. It holds all four enclosing
 * components, from singleton to fragment, and adds no bindings or methods of its own.
 */
package com.ht.hantang;

import android.view.View;

final class DaggerMyApplication_HiltComponents_SingletonC$ViewWithFragmentCImpl extends MyApplication_HiltComponents$ViewWithFragmentC {
  private final DaggerMyApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  private final DaggerMyApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  private final DaggerMyApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl;

  /**
   * The enclosing fragment component, which is what separates this class from the activity-level
   * view component.
   */
  private final DaggerMyApplication_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl;

  private final DaggerMyApplication_HiltComponents_SingletonC$ViewWithFragmentCImpl viewWithFragmentCImpl = this;

  // The extra int parameter only marks the constructor other classes may call.
  public DaggerMyApplication_HiltComponents_SingletonC$ViewWithFragmentCImpl(
      DaggerMyApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerMyApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerMyApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl,
      DaggerMyApplication_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl,
      View viewParam, int i) {
    this(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, viewParam);
  }

  private DaggerMyApplication_HiltComponents_SingletonC$ViewWithFragmentCImpl(
      DaggerMyApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerMyApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerMyApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl,
      DaggerMyApplication_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl,
      View viewParam) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
    this.activityCImpl = activityCImpl;
    // No provider is created here, so building one of these components creates no other objects
    // and does not touch the shared graph.
    this.fragmentCImpl = fragmentCImpl;
  }
}
