/*
 * Hilt entry point, installed in the activity component, for injecting AdActivity.
 */
package com.ht.hantang.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AdActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AdActivity_GeneratedInjector {
  void injectAdActivity(AdActivity adActivity);
}
