/*
 * Composable content for MineCommonListActivity, built as two nested renderers. Kind 1 (or any
 * non-zero kind) wraps the page in AppVideoCustomTheme and creates a kind-0 renderer as the
 * theme's content. That kind-0 renderer then draws activity.Page for the activity's listType.
 * invoke unpacks the composer and the change flags and passes them to renderContent, which does
 * the branching.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.ht.hantang.view.MineCommonListActivity;

import kotlin.jvm.functions.Function2;
import theme.ThemeKt;

public final class ListContentRenderer implements Function2 {
    public final MineCommonListActivity activity;
    public final int kind;

    public ListContentRenderer(MineCommonListActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    public final void renderContent(Composer composer, int changed) {
        switch (kind) {
            case 0: {
                // When the change flags equal 2 and the composer allows skipping, the whole group
                // is skipped, so Page is not called again on an unchanged recomposition.
                if ((changed & 0x3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return;
                }
                // Trace sections are recorded only while composition tracing is active, and every
                // traceEventStart is paired with the traceEventEnd below.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-549407180, changed, -1, "com.ht.hantang.view.MineCommonListActivity.onCreate.<anonymous>.<anonymous> (MineCommonListActivity.kt:104)");
                }
                // The three nulls and the final 14 leave Page's optional parameters at their
                // defaults; only listType is supplied.
                activity.Page(activity.listType, null, null, null, composer, 0, 14);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                    return;
                }
                return;
            }
            default: {
                if ((changed & 0x3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1868752955, changed, -1, "com.ht.hantang.view.MineCommonListActivity.onCreate.<anonymous> (MineCommonListActivity.kt:103)");
                }
                ThemeKt.AppVideoCustomTheme(
                        true, false,
                        (Function2) ComposableLambdaKt.rememberComposableLambda(
                                -549407180, true, new ListContentRenderer(activity, 0), composer, 54
                        ),
                        composer, 0x186, 0x2
                );
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                    return;
                }
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object o1, Object p2) {
        Composer composer = (Composer) o1;
        int pInt = ((Number) p2).intValue();
        // Both branches are the same; the kind check that matters happens inside renderContent.
        switch (kind) {
            case 0:
                renderContent(composer, pInt);
                return kotlin.Unit.INSTANCE;
            default:
                renderContent(composer, pInt);
                return kotlin.Unit.INSTANCE;
        }
    }

}
