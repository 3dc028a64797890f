package com.ht.hantang.view.welvomex;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point installed in the activity component to inject WelvoMexCloseActivity's members.
 */
@OriginatingElement(
    topLevelClass = WelvoMexCloseActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface WelvoMexCloseActivity_GeneratedInjector {
  void injectWelvoMexCloseActivity(WelvoMexCloseActivity welvoMexCloseActivity);
}
