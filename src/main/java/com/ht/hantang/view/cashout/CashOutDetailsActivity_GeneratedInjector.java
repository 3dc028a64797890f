/*
 * Hilt entry point in the activity component; Hilt_CashOutDetailsActivity casts its component to
 * this type to inject the activity once.
 */
package com.ht.hantang.view.cashout;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CashOutDetailsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CashOutDetailsActivity_GeneratedInjector {
  void injectCashOutDetailsActivity(CashOutDetailsActivity cashOutDetailsActivity);
}
