/*
 * Hilt entry point in the activity component whose single method fills the injected members of the
 * MineCommonListActivity passed to it.
 */
package com.ht.hantang.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MineCommonListActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MineCommonListActivity_GeneratedInjector {
  void injectMineCommonListActivity(MineCommonListActivity mineCommonListActivity);
}
