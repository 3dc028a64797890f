/*
 * Wraps the pay container's two empty bodies as untracked ComposableLambda instances. Each is
 * registered under the same key its body passes to traceEventStart.
 */
package app.ui.main;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PayContainerLambdas {
    public static final ComposableLambda payContainerLambda1 = ComposableLambdaKt.composableLambdaInstance(571902222, false, PayContainerLambda1.INSTANCE);

    public static final ComposableLambda payContainerLambda2 = ComposableLambdaKt.composableLambdaInstance(-1166171846, false, PayContainerLambda2.INSTANCE);
}
