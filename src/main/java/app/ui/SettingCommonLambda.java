/*
 * Composable body taking only the composer and flags. It either skips to the group end or opens
 * and closes a trace section, and draws no composables of its own. Its single INSTANCE is wrapped
 * by SettingCommonLambdas under key 2006901822, the same key it traces with.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingCommonLambda implements Function2 {
    public static final SettingCommonLambda INSTANCE = new SettingCommonLambda();

    @Override
    public final Object invoke(Object composer, Object changed) {
        int changed2 = ((Number) changed).intValue();
        // Skips when the low two bits equal 2 and the composer allows skipping, for example
        // changed = 2.
        if ((changed2 & 3) == 2 && ((Composer)composer).getSkipping()) {
            ((Composer)composer).skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2006901822, changed2, -1, "com.ht.hantang.view.ComposableSingletons$SettingCommonActivityKt.lambda-1.<anonymous> (SettingCommonActivity.kt:90)");
            }

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return Unit.INSTANCE;
    }
}
