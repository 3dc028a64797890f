/*
 * Supplies a second empty singleton body for the pay container, built the same way as the first
 * but under its own key. A changed value whose low two bits equal 2, such as 2 or 6, skips when
 * the composer allows it. Any other value just emits the trace start and end while tracing is
 * active.
 */
package app.ui.main;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PayContainerLambda2 implements Function2 {
    public static final PayContainerLambda2 INSTANCE = new PayContainerLambda2();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1166171846, changed, -1, "com.ht.hantang.page.ComposableSingletons$PayContainerKt.lambda-2.<anonymous> (PayContainer.kt:240)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
