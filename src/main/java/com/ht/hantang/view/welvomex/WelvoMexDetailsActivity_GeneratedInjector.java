package com.ht.hantang.view.welvomex;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point installed in the activity component to inject WelvoMexDetailsActivity's members.
 */
@OriginatingElement(
    topLevelClass = WelvoMexDetailsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface WelvoMexDetailsActivity_GeneratedInjector {
  void injectWelvoMexDetailsActivity(WelvoMexDetailsActivity welvoMexDetailsActivity);
}
