/*
 * Exposes a single injection method on the activity component, tied to its activity class through
 * OriginatingElement.
 */
package com.ht.hantang.view.welvomex;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point installed in the activity component to inject WelvoMexConfirmPwActivity's members.
 */
@OriginatingElement(
    topLevelClass = WelvoMexConfirmPwActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface WelvoMexConfirmPwActivity_GeneratedInjector {
  /**
   * Implemented by the generated activity component; calling it with the activity fills that
   * activity's injected members.
   */
  void injectWelvoMexConfirmPwActivity(WelvoMexConfirmPwActivity welvoMexConfirmPwActivity);
}
