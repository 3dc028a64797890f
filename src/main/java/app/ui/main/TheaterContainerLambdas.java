/*
 * Wraps the theater container's empty body in an untracked ComposableLambda, keyed to match its
 * own trace event.
 */
package app.ui.main;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class TheaterContainerLambdas {
    public static final ComposableLambda theaterContainerLambda1 = ComposableLambdaKt.composableLambdaInstance(-1974085806, false, TheaterContainerLambda1.INSTANCE);
}
