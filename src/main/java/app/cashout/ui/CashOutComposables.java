/*
 * Holds one static ComposableLambda, created once at class load, that wraps the
 * ComposableSingletonLambda instance under key 708727951 and is not tracked.
 */
package app.cashout.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class CashOutComposables {
  public static final ComposableLambda composableLambda;
  static {
    ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(708727951, false, ComposableSingletonLambda.instance);
    composableLambda = lambda;
  }
}
