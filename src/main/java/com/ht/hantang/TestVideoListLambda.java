/*
 * Composable body that wraps ComposeLambdas.contentLambda in the full-screen app theme. It is
 * shared through a single static instance.
 */
package com.ht.hantang;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import theme.ThemeKt;

import kotlin.jvm.functions.Function2;

public final class TestVideoListLambda implements Function2 {
    public static final TestVideoListLambda instance = new TestVideoListLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        Unit unit = Unit.INSTANCE;
        // When the low two bits of the change mask equal 2 and the composer may skip, the group is
        // skipped without emitting the theme again.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace events bracket the body only while a trace is running.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-608774528, intValue, -1, "com.ht.hantang.ComposableSingletons$TestVideoListActivityKt.lambda-2.<anonymous> (TestVideoListActivity.kt:37)");
            }
            ThemeKt.AppVideoFullScreenTheme(false, false, ComposeLambdas.contentLambda, composer, 384, 3);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return unit;
    }
}
