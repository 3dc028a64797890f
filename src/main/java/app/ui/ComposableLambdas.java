/*
 * Holds two ComposableLambda singletons. Both are built once when the class loads, so every caller
 * shares the same lambda objects.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdas {
    /**
     * Key 93754636 is the same id that SearchEmptyHintItem passes to traceEventStart.
     */
    public static final ComposableLambda searchEmptyHintLambda = ComposableLambdaKt.composableLambdaInstance(93754636, false, SearchEmptyHintItem.INSTANCE);
    public static final ComposableLambda secondLambda = ComposableLambdaKt.composableLambdaInstance(992935235, false, SearchHeaderItemLambda.instance);
}
