/*
 * Exposes one composable lambda, built once when the class loads, that wraps the content singleton
 * under a fixed key.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class BindingPhoneLambdaHolder {
    public static final ComposableLambda bindingPhoneLambda1 = ComposableLambdaKt.composableLambdaInstance(226692065, false, BindingPhoneSingletons.INSTANCE);
}
