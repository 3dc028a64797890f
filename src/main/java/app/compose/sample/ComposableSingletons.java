/*
 * Creates two shared ComposableLambda instances once, when the class is initialised. Each wraps a
 * content singleton under its own fixed key, with tracking turned off.
 */
package app.compose.sample;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
    public static final ComposableLambda firstLambda = ComposableLambdaKt.composableLambdaInstance(-1311925783, false, FirstLambdaContent.INSTANCE);
    public static final ComposableLambda secondLambda = ComposableLambdaKt.composableLambdaInstance(-1026891732, false, SecondLambdaContent.INSTANCE);
}
