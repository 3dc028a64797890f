/*
 * Hilt entry point in the activity component whose one method injects the dependencies of a
 * WebActivity instance.
 */
package com.ht.hantang.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WebActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface WebActivity_GeneratedInjector {
  void injectWebActivity(WebActivity webActivity);
}
