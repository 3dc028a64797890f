/*
 * Exposes one composable lambda, built once when the class loads, that wraps the content singleton
 * under a fixed key.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class AccountSafeLambdaHolder {
    public static final ComposableLambda accountSafeLambda1 = ComposableLambdaKt.composableLambdaInstance(1593509196, false, AccountSafeSingletons.INSTANCE);
}
