/*
 * Holds the dialog's two composable lambdas, built once with tracking off; the first wraps
 * GlobalDialogLambda under the same key that lambda traces with.
 */
package app.compose.sample;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class GlobalDialogSingletons {
    public static final ComposableLambda firstLambda = ComposableLambdaKt.composableLambdaInstance(969087444, false, GlobalDialogLambda.instance);
    public static final ComposableLambda secondLambda = ComposableLambdaKt.composableLambdaInstance(1698725135, false, DialogSurfaceLambda.INSTANCE);
}
