/*
 * Creates two composable lambda instances once, when the class loads. Each has its own fixed key,
 * is marked untracked, and wraps the shared instance of a separate content class.
 */
package com.ht.hantang;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import org.jetbrains.annotations.NotNull;

public abstract class ComposeLambdas {
    @NotNull
    public static final ComposableLambda contentLambda;
    @NotNull
    public static final ComposableLambda previewLambda;

    static {
        contentLambda = ComposableLambdaKt.composableLambdaInstance(-2058404025, false, TestVideoListComposable.instance);
        previewLambda = ComposableLambdaKt.composableLambdaInstance(-608774528, false, TestVideoListLambda.instance);
    }
}
