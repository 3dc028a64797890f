/*
 * Holds one ComposableLambda, created once from MyOrderComposable.INSTANCE under its trace key,
 * with tracking set to false.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class MyOrderSingletons {
	public static final ComposableLambda myOrderLambda = ComposableLambdaKt.composableLambdaInstance(-270653587, false, MyOrderComposable.INSTANCE);
}
