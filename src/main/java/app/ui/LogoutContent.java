/*
 * Builds LogoutActivity's Compose content in two nested layers chosen by mode. A non-zero mode
 * wraps the content in AppVideoCustomTheme and passes it a remembered composable lambda: a new
 * LogoutContent with mode 0. That inner instance renders activity.Page. Both invoke branches
 * delegate to renderContent, so the mode fixed at construction alone decides which layer an
 * instance draws.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import theme.ThemeKt;

import com.ht.hantang.view.LogoutActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LogoutContent implements Function2 {
    /**
     * 0 selects the inner page layer; every other value selects the outer theme layer.
     */
    public final int mode;
    public final LogoutActivity activity;

    public LogoutContent(LogoutActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object $this$AppVideoCustomTheme, Object changed) {
        switch (this.mode) {
            case 0:
                renderContent((Composer)$this$AppVideoCustomTheme, ((Number)changed).intValue());
                return Unit.INSTANCE;
            default:
                renderContent((Composer)$this$AppVideoCustomTheme, ((Number)changed).intValue());
                return Unit.INSTANCE;
        }
    }

    public final void renderContent(Composer composer, int i) {
        int mode = this.mode;
        LogoutActivity activity = this.activity;
        switch (mode) {
            case 0:
                // The body runs unless the low two bits of i equal 2 and the composer allows
                // skipping. For example, i = 2 with skipping true jumps to the group end and keeps
                // the previous output.
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        // This trace key equals the key given to rememberComposableLambda in the
                        // outer branch, which ties this trace to that lambda.
                        ComposerKt.traceEventStart(-1808593832, i, -1, "com.ht.hantang.view.LogoutActivity.onCreate.<anonymous>.<anonymous> (LogoutActivity.kt:53)");
                    }

                    activity.Page(composer, 0);

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        return;
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return;
            default:
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1660858345, i, -1, "com.ht.hantang.view.LogoutActivity.onCreate.<anonymous> (LogoutActivity.kt:52)");
                    }

                    // rememberComposableLambda keeps one lambda holder under key -1808593832
                    // across recompositions and updates it with the freshly built inner
                    // LogoutContent.
                    ThemeKt.AppVideoCustomTheme(true, false, (Function2) ComposableLambdaKt.rememberComposableLambda(-1808593832, true, new LogoutContent(activity,0), composer, 54), composer, 0x186, 2);

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        return;
                    }
                } else {
                    composer.skipToGroupEnd();
                }
        }
    }
}
