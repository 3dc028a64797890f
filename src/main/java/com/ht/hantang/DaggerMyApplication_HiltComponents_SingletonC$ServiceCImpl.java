/*
 * Acts as the service-level component. It keeps only the singleton component and adds no bindings
 * or methods of its own.
 */
package com.ht.hantang;

import android.app.Service;

final class DaggerMyApplication_HiltComponents_SingletonC$ServiceCImpl extends MyApplication_HiltComponents$ServiceC {
  private final DaggerMyApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  private final DaggerMyApplication_HiltComponents_SingletonC$ServiceCImpl serviceCImpl = this;

  // The extra int parameter only marks the constructor other classes may call.
  public DaggerMyApplication_HiltComponents_SingletonC$ServiceCImpl(
      DaggerMyApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      Service serviceParam, int i) {
    this(singletonCImpl, serviceParam);
  }

  private DaggerMyApplication_HiltComponents_SingletonC$ServiceCImpl(
      DaggerMyApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      Service serviceParam) {
    // The singleton is the only parent a service component has here; no activity scope is
    // involved.
    this.singletonCImpl = singletonCImpl;
  }
}
