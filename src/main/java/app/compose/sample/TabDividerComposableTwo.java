/*
 * Second singleton body drawing the TabRowDefaults divider with default modifier, thickness and
 * color. It is registered in TabDividerComposables under the key it also gives to tracing.
 */
package app.compose.sample;

import androidx.compose.material.TabRowDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// ============ TabDividerComposableTwo ============
/**
 * 标签分割线可组合项二
 */
public final class TabDividerComposableTwo implements Function2 {
    public static final TabDividerComposableTwo INSTANCE = new TabDividerComposableTwo();

    public TabDividerComposableTwo() {
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer)obj;
        int intValue = ((Number) obj2).intValue();
        int n = intValue & 3;
        // With the low two changed bits equal to 2 and a skipping composer, composition jumps to
        // the group end without calling Divider.
        if (n == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(739752311, intValue, -1, "com.ht.hantang.view.common.ComposableSingletons$BaseComposeKt.lambda-2.<anonymous> (BaseCompose.kt:767)");
            }
            // The null, 0 and 0 arguments are placeholders, because default mask 7 tells Divider
            // to use its defaults for all three.
            TabRowDefaults.INSTANCE.Divider_9IZ8Weo(null, 0.0f, 0L, composer, TabRowDefaults.$stable << 9, 7);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
