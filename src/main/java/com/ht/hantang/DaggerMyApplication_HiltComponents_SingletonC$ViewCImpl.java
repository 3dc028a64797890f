/*
 * Acts as the component for views attached directly to an activity. It holds the singleton,
 * retained and activity components it was built under and adds no bindings or methods.
 */
package com.ht.hantang;

import android.view.View;

final class DaggerMyApplication_HiltComponents_SingletonC$ViewCImpl extends MyApplication_HiltComponents$ViewC {
  private final DaggerMyApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  private final DaggerMyApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  private final DaggerMyApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl;

  private final DaggerMyApplication_HiltComponents_SingletonC$ViewCImpl viewCImpl = this;

  // The extra int parameter only marks the constructor other classes may call.
  public DaggerMyApplication_HiltComponents_SingletonC$ViewCImpl(
      DaggerMyApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerMyApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerMyApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl,
      View viewParam, int i) {
    this(singletonCImpl, activityRetainedCImpl, activityCImpl, viewParam);
  }

  private DaggerMyApplication_HiltComponents_SingletonC$ViewCImpl(
      DaggerMyApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerMyApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerMyApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl,
      View viewParam) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
    // The parents stay reachable for the lifetime of this component; nothing else is set up here.
    this.activityCImpl = activityCImpl;
  }
}
