/*
 * Registers the share page's empty body as an untracked ComposableLambda under the key its trace
 * event uses.
 */
package app.ui.main;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SharePageLambdas {
    public static final ComposableLambda sharePageLambda1 = ComposableLambdaKt.composableLambdaInstance(-568877820, false, SharePageLambda1.INSTANCE);
}
