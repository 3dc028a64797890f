/*
 * Holds one ComposableLambda, created once from InputVerCodeComposable.INSTANCE under the same
 * key, with tracking set to false.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class InputVerCodeSingletons {
	public static final ComposableLambda inputVerCodeLambda = ComposableLambdaKt.composableLambdaInstance(685295781, false, InputVerCodeComposable.INSTANCE);
}
