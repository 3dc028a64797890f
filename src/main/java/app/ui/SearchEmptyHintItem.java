/*
 * Lazy-list item body that draws a 27.5 dp spacer and then CommonCompose.EmptyContent, passing a
 * drawable id, a fixed hint string and 168 dp. The item scope argument is not used.
 */
package app.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import app.compose.sample.CommonCompose;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class SearchEmptyHintItem implements Function3 {
    /**
     * Holds no state, so this one instance can be wrapped by the shared lambda in
     * ComposableLambdas.
     */
    public static final SearchEmptyHintItem INSTANCE = new SearchEmptyHintItem();

    @Override
    public final Object invoke(Object $this$item, Object composer, Object num) {
        Composer $composer = (Composer) composer;
        int changed = ((Number) num).intValue();
        // Skips only when bit 4 of the flags is set, bit 0 is clear and the composer allows
        // skipping. For example, changed = 16 gives 16 & 0x11 = 16 and can skip, while 17 gives 17
        // and always runs.
        if ((changed & 0x11) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(93754636, changed, -1, "com.ht.hantang.view.ComposableSingletons$SearchActivityKt.lambda-1.<anonymous> (SearchActivity.kt:438)");
            }
            SpacerKt.Spacer(SizeKt.height_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl((float) 27.5)), $composer, 6);
            CommonCompose.EmptyContent(2131558501, "\u6362\u4e2a\u5173\u952e\u8bcd\u8bd5\u8bd5\uff1f", Dp.constructor_impl(168), $composer, 432);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
