/*
 * Holds the two tab divider bodies as ComposableLambda constants. Each is created once, untracked,
 * under the same key its body passes to tracing, so callers share one instance each.
 */
package app.compose.sample;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

// ============ TabDividerComposables ============
/**
 * 标签分割线可组合项常量定义
 */
public abstract class TabDividerComposables {

    public static final ComposableLambda tabDividerOne = ComposableLambdaKt.composableLambdaInstance(-1549293340, false, TabDividerComposableOne.INSTANCE);
    public static final ComposableLambda tabDividerTwo = ComposableLambdaKt.composableLambdaInstance(739752311, false, TabDividerComposableTwo.INSTANCE);
}
