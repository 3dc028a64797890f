/*
 * Hilt entry point in the activity component through which AccountAndSafeActivity gets its
 * injected members.
 */
package com.ht.hantang.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AccountAndSafeActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AccountAndSafeActivity_GeneratedInjector {
  void injectAccountAndSafeActivity(AccountAndSafeActivity accountAndSafeActivity);
}
