/*
 * Creates four ComposableLambda wrappers once, each with tracking set to false. Each key matches
 * the trace key of the body it wraps: two bodies take a list and two take only the composer.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PlayDetailsSingletons {
	public static final ComposableLambda playDetailsLambda1 = ComposableLambdaKt.composableLambdaInstance(-440489669, false, PlayDetailsListComposable.INSTANCE);
	public static final ComposableLambda playDetailsLambda2 = ComposableLambdaKt.composableLambdaInstance(-669105828, false, PlayDetailsComposable.INSTANCE);
	public static final ComposableLambda playDetailsLambda3 = ComposableLambdaKt.composableLambdaInstance(145201425, false, PlayDetailsListSecondComposable.INSTANCE);
	public static final ComposableLambda playDetailsLambda4 = ComposableLambdaKt.composableLambdaInstance(1460511568, false, PlayDetailsFooterComposable.INSTANCE);
}
