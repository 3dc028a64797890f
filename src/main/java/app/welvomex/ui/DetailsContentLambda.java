/*
 * Builds the composable content of the details screen in two nested levels. The outer level
 * applies the full-screen app theme and passes it an inner level, which draws the activity's page
 * through containerPage. Both levels are instances of this class that share one activity
 * reference, and the outer instance creates and remembers the inner one.
 */
package app.welvomex.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.ht.hantang.view.welvomex.WelvoMexDetailsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import theme.ThemeKt;

public final class DetailsContentLambda implements Function2 {
    // 0 renders the page, anything else wraps it in the theme
    public final int selector;
    /**
     * The activity whose containerPage the inner level draws; the outer level hands it to the
     * inner instance it builds.
     */
    public final WelvoMexDetailsActivity activity;

    public DetailsContentLambda(WelvoMexDetailsActivity welvoMexDetailsActivity, int i) {
        this.selector = i;
        this.activity = welvoMexDetailsActivity;
    }

    /**
     * Each branch skips its body when the change flags show no change and the composer permits
     * skipping; otherwise it runs between optional trace start and end calls.
     */
    public final void content(Composer composer, int intValue) {
        switch (this.selector) {
            case 0:
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(792777411, intValue, -1, "com.ht.hantang.view.welvomex.WelvoMexDetailsActivity.onCreate.<anonymous>.<anonymous> (WelvoMexDetailsActivity.kt:87)");
                    }
                    this.activity.containerPage(composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return;
            default:
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1535087172, intValue, -1, "com.ht.hantang.view.welvomex.WelvoMexDetailsActivity.onCreate.<anonymous> (WelvoMexDetailsActivity.kt:86)");
                    }
                    // The inner lambda is remembered under the same key as its trace event, so
                    // recompositions reuse it rather than building a new selector-0 instance.
                    ThemeKt.AppVideoFullScreenTheme(true, false, (Function2) ComposableLambdaKt.rememberComposableLambda(792777411, true, new DetailsContentLambda(this.activity, 0), composer, 54), composer, 390, 2);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unboxes the composer and flag arguments and always returns Unit.
        content((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
