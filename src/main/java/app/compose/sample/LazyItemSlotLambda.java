/*
 * Item content for lazy lists and lazy grids, chosen by classId. With 0 it expects a LazyItemScope
 * and only opens and closes a trace section between its markers. With any other value it expects a
 * LazyGridItemScope and runs the captured content. Both branches follow the same skip rule, so
 * work happens only when the flags or the composer require it.
 */
package app.compose.sample;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class LazyItemSlotLambda implements Function3 {
    public final int classId;
    public final Function2 content;

    public LazyItemSlotLambda(Function2 content, int classId) {
        this.classId = classId;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        Unit unit = Unit.INSTANCE;
        Function2 content = this.content;
        switch (this.classId) {
            case 0: {
                // The scope cast must match classId. If the object does not implement the
                // interface this branch expects, the cast throws ClassCastException.
                LazyItemScope scope = (LazyItemScope) p1;
                Composer composer = (Composer) p2;
                int changed = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$item");
                // As in the grid branch, 17 masks bits 0 and 4. Only the value 16, together with a
                // skipping composer, skips the body.
                if ((changed & 17) != 16 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1769648837, changed, -1, "com.ht.hantang.view.common.PaginatedLazyColumn.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PaginatedLazyColumn.kt:76)");
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                LazyGridItemScope scope = (LazyGridItemScope) p1;
                Composer composer = (Composer) p2;
                int changed = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$item");
                if ((changed & 17) != 16 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(593483457, changed, -1, "com.ht.hantang.view.common.PaginatedLazyVerticalGrid.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PaginatedLazyVerticalGrid.kt:76)");
                    }
                    // content receives this composer and 0 as its change flags, not the item's
                    // changed value.
                    content.invoke(composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
