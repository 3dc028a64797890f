/*
 * Forms the body of the shared composable lambda held by CashOutActivityLambdas, and it draws
 * nothing. Only the skip check and an empty trace start and end pair run. One instance is created
 * when the class loads and reused.
 */
package app.cashout.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda with no content of its own.
 */
public final class LambdaOneContent implements Function2 {
    public static final LambdaOneContent instance;

    static {
        instance = new LambdaOneContent();
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer)first;
        int changed = ((Number)second).intValue();
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1302095014, changed, -1, "com.ht.hantang.view.cashout.ComposableSingletons$CashOutActivityKt.lambda-1.<anonymous> (CashOutActivity.kt:222)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
