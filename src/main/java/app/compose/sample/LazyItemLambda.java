/*
 * Item content for a lazy list that shows CommonCompose.BannerContainer for the captured list.
 * classId only picks which trace key and source label are reported while tracing; both branches
 * render the same banner with change flags 0. Rendering is skipped only when the change flags
 * allow it and the composer is skipping.
 */
package app.compose.sample;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class LazyItemLambda implements Function3 {
    public final int classId;
    public final List items;

    public LazyItemLambda(List items, int classId) {
        this.classId = classId;
        this.items = items;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        List list = this.items;
        switch (this.classId) {
            case 0: {
                LazyItemScope scope = (LazyItemScope) p1;
                Composer composer = (Composer) p2;
                int changed = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$item");
                // Mask 17 keeps bits 0 and 4. Changed 16 gives 16, so the body is skipped if the
                // composer is skipping. Changed 17 or 0 give 17 or 0, so the body runs.
                if ((changed & 17) != 16 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2060274812, changed, -1, "com.ht.hantang.view.common.PaginatedLazyColumn.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PaginatedLazyColumn.kt:72)");
                    }
                    // The banner gets 0 as its change flags, not the item's changed value.
                    CommonCompose.BannerContainer(list, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        // The end marker is emitted only while tracing is on, matching the guarded
                        // start above.
                        ComposerKt.traceEventEnd();
                        break;
                    }
                } else {
                    // skipToGroupEnd keeps what this group produced last time without running the
                    // banner again.
                    composer.skipToGroupEnd();
                    break;
                }
                break;
            }
            // Identical to case 0 apart from the trace key and label; any classId other than 0
            // lands here.
            default: {
                LazyItemScope scope = (LazyItemScope) p1;
                Composer composer = (Composer) p2;
                int changed = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$item");
                if ((changed & 17) != 16 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(741811185, changed, -1, "com.ht.hantang.view.common.PaginatedLazyColumn.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PaginatedLazyColumn.kt:151)");
                    }
                    CommonCompose.BannerContainer(list, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        break;
                    }
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
