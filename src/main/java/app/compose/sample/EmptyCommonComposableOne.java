/*
 * Singleton composable body that emits no UI. Apart from the skip check and optional trace events
 * it does nothing and returns Unit.
 */
package app.compose.sample;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// ============ EmptyCommonComposableOne ============
/**
 * 空内容可组合项一
 */
public final class EmptyCommonComposableOne implements Function2 {
    public static final EmptyCommonComposableOne INSTANCE = new EmptyCommonComposableOne();

    public EmptyCommonComposableOne() {
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer)obj;
        int intValue = ((Number) obj2).intValue();
        int n = intValue & 3;
        // When the low two bits of the changed mask equal 2 and the composer reports it may skip,
        // the whole group is skipped.
        if (n == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // The trace key and label are only reported while tracing is in progress, and
                // nothing is composed between the start and end events.
                ComposerKt.traceEventStart(833228930, intValue, -1, "com.ht.hantang.view.common.ComposableSingletons$CommonComposeKt.lambda-1.<anonymous> (CommonCompose.kt:414)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
