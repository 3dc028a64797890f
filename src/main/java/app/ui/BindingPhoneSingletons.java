/*
 * Provides a stateless composable body that renders nothing. It either skips its group or opens
 * and closes an empty trace span, so a single instance can be shared.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

public final class BindingPhoneSingletons implements Function2<Composer, Integer, kotlin.Unit> {
    public static final BindingPhoneSingletons INSTANCE = new BindingPhoneSingletons();

    public final kotlin.Unit invoke(Composer composer, Integer changed) {
        // When the low two bits equal 2, no input changed; if the composer also permits skipping,
        // the group is skipped.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return kotlin.Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(226692065, changed, -1, "com.ht.hantang.view.ComposableSingletons$BindingPhoneActivityKt.lambda-1.<anonymous> (BindingPhoneActivity.kt:222)");
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return kotlin.Unit.INSTANCE;
    }

}
