/*
 * Holds one composable lambda that wraps a single content instance. It is created once, when the
 * class loads, under a fixed integer key.
 */
package com.ht.hantang;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
    public static final ComposableLambda splashContentLambda = ComposableLambdaKt.composableLambdaInstance(743162921, false, ComposableSingletonContent.instance);
}
