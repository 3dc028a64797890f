/*
 * Holds two shared composable lambdas, each built once at class load with a fixed key and tracking
 * off, wrapping the EmptyCommonComposableOne and EmptyCommonComposableTwo instances.
 */
package app.compose.sample;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletonsCommon {
    public static final ComposableLambda firstLambda = ComposableLambdaKt.composableLambdaInstance(833228930, false, EmptyCommonComposableOne.instance);
    public static final ComposableLambda secondLambda = ComposableLambdaKt.composableLambdaInstance(1946536643, false, EmptyCommonComposableTwo.instance);
}
