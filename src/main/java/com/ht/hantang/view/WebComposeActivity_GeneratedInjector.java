/*
 * Hilt entry point in the activity component; Hilt_WebComposeActivity casts its component to this
 * type to inject itself.
 */
package com.ht.hantang.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WebComposeActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface WebComposeActivity_GeneratedInjector {
  void injectWebComposeActivity(WebComposeActivity webComposeActivity);
}
