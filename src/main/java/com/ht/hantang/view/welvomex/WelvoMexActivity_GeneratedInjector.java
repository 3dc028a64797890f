package com.ht.hantang.view.welvomex;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point installed in the activity component to inject WelvoMexActivity's members.
 */
@OriginatingElement(
    topLevelClass = WelvoMexActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface WelvoMexActivity_GeneratedInjector {
  void injectWelvoMexActivity(WelvoMexActivity welvoMexActivity);
}
