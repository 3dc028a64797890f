package com.ht.hantang.view.welvomex;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point installed in the activity component to inject WelvoMexSetPwActivity's members.
 */
@OriginatingElement(
    topLevelClass = WelvoMexSetPwActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface WelvoMexSetPwActivity_GeneratedInjector {
  void injectWelvoMexSetPwActivity(WelvoMexSetPwActivity welvoMexSetPwActivity);
}
