/*
 * Second singleton composable body that emits no UI. It performs only the skip check and optional
 * trace events, then returns Unit.
 */
package app.compose.sample;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// ============ EmptyCommonComposableTwo ============
/**
 * 空内容可组合项二
 */
public final class EmptyCommonComposableTwo implements Function2 {
    public static final EmptyCommonComposableTwo INSTANCE = new EmptyCommonComposableTwo();

    public EmptyCommonComposableTwo() {
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer)obj;
        int intValue = ((Number) obj2).intValue();
        int n = intValue & 3;
        // A changed mask whose low two bits are 2, together with a skipping composer, makes the
        // body jump straight to the group end.
        if (n == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // Tracing is reported only when in progress, with this body's own key and label.
                // No content is emitted between start and end.
                ComposerKt.traceEventStart(1946536643, intValue, -1, "com.ht.hantang.view.common.ComposableSingletons$CommonComposeKt.lambda-2.<anonymous> (CommonCompose.kt:737)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
