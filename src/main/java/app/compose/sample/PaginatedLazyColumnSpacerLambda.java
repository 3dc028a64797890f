/*
 * Composable lazy-list item content that draws a single 1dp-high Spacer; one shared instance
 * serves every call.
 */
package app.compose.sample;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class PaginatedLazyColumnSpacerLambda implements Function3 {
    public static final PaginatedLazyColumnSpacerLambda instance = new PaginatedLazyColumnSpacerLambda();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LazyItemScope lazyItemScope = (LazyItemScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
        // Skips recomposition when its change bits report nothing new and the composer permits
        // skipping.
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Tracing hooks run only while a trace is recording, and traceEventStart and
            // traceEventEnd must bracket the same work.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1026891732, intValue, -1, "com.ht.hantang.view.common.ComposableSingletons$PaginatedLazyColumnKt.lambda-2.<anonymous> (PaginatedLazyColumn.kt:157)");
            }
            // The spacer adds 1dp of vertical gap between items without taking any horizontal
            // space.
            SpacerKt.Spacer(SizeKt.height_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl(1)), composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
