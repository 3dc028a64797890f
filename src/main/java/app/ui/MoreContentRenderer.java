/*
 * Composable content for MoreActivity, built as two nested renderers. Kind 1 (or any non-zero
 * kind) wraps the content in AppVideoCustomTheme with both flags false and passes in a remembered
 * kind-0 renderer. The kind-0 renderer calls activity.Page with only default arguments. invoke
 * casts the composer and change flags and hands them to renderContent.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.ht.hantang.view.MoreActivity;

import kotlin.jvm.functions.Function2;
import theme.ThemeKt;

public final class MoreContentRenderer implements Function2 {
    public final int kind;
    public final MoreActivity activity;

    public MoreContentRenderer(MoreActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    public final void renderContent(Composer composer, int changed) {
        switch (kind) {
            case 0: {
                // A flag value of 2 on a skipping composer means nothing has changed, so the group
                // is skipped and Page is not redrawn.
                if ((changed & 0x3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1429262274, changed, -1, "com.ht.hantang.view.MoreActivity.onCreate.<anonymous>.<anonymous> (MoreActivity.kt:69)");
                }
                // The trailing 1 leaves Page's single optional parameter at its default, which is
                // why null is passed for it.
                activity.Page(null, composer, 0, 1);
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
                    ComposerKt.traceEventStart(-63511597, changed, -1, "com.ht.hantang.view.MoreActivity.onCreate.<anonymous> (MoreActivity.kt:68)");
                }
                // The default-mask argument here (3) differs from the list screen's (2), so this
                // call also leaves the theme's second flag at its default.
                ThemeKt.AppVideoCustomTheme(
                        false, false,
                        (Function2) ComposableLambdaKt.rememberComposableLambda(
                                1429262274, true, new MoreContentRenderer(activity, 0), composer, 54),
                        composer, 0x180, 0x3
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
        // Both kinds take the same path; renderContent chooses the behaviour.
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
