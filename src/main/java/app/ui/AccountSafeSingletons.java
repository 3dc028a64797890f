/*
 * Provides a stateless composable body that draws nothing. It either skips its group or emits an
 * empty trace span, so one shared instance is enough.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

public final class AccountSafeSingletons implements Function2<Composer, Integer, kotlin.Unit> {
    public static final AccountSafeSingletons INSTANCE = new AccountSafeSingletons();

    public final kotlin.Unit invoke(Composer composer, Integer changed) {
        // When the low two bits equal 2, no input changed; if the composer also allows skipping,
        // the whole group is skipped.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return kotlin.Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1593509196, changed, -1, "com.ht.hantang.view.ComposableSingletons$AccountAndSafeActivityKt.lambda-1.<anonymous> (AccountAndSafeActivity.kt:91)");
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return kotlin.Unit.INSTANCE;
    }

}
