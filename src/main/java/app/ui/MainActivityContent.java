/*
 * Builds the main activity's Compose content in two nested layers, chosen by kind. Any non-zero
 * kind wraps the content in AppVideoCustomTheme. Its first argument is true whenever the selected
 * tab index is not 0. It passes the theme a remembered lambda that is a MainActivityContent of
 * kind 0, and that layer draws the pager with the activity's view model. Both layers skip their
 * body when Compose reports unchanged parameters and the composer is skipping.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.ht.hantang.view.MainActivity;

import kotlin.jvm.functions.Function2;

import theme.ThemeKt;

public final class MainActivityContent implements Function2 {
    public final int kind;
    public final MainActivity activity;

    public MainActivityContent(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int changed = ((Number) changedArg).intValue();
        MainActivity mainActivity = this.activity;
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // The body is skipped only when (changed & 3) == 2 and the composer allows
                // skipping. For example, changed 2 with skipping on jumps to the group end, while
                // changed 0 or 1 always runs the body.
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        // Tracing runs only while a trace is in progress, and each start here is
                        // matched by the traceEventEnd after the call.
                        ComposerKt.traceEventStart(1136347898, changed, -1, "com.ht.hantang.view.MainActivity.onCreate.<anonymous>.<anonymous> (MainActivity.kt:121)");
                    }
                    int defaultPage = MainActivity.defaultPage;
                    mainActivity.pager(mainActivity.getMainViewModel(), composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping keeps this group's earlier output as it is without running the
                    // pager again.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) composerArg;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-356425973, changed, -1, "com.ht.hantang.view.MainActivity.onCreate.<anonymous> (MainActivity.kt:120)");
                    }
                    // selectedTabIndex is read during composition, so a tab change recomposes this
                    // layer and can flip the theme flag. The lambda key 1136347898 is the same key
                    // the kind 0 layer traces with.
                    ThemeKt.AppVideoCustomTheme(mainActivity.selectedTabIndex.getIntValue() != 0, false, (Function2) ComposableLambdaKt.rememberComposableLambda(1136347898, true, new MainActivityContent(mainActivity, 0), composer, 54), composer, 384, 2);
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
