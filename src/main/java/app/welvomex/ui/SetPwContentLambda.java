/*
 * Builds the composable content of the set-password screen in two nested levels. The outer level
 * applies the full-screen app theme and passes it an inner level, which draws the activity's page
 * through containerPage. Both levels are instances of this class that share one activity
 * reference, and the outer instance creates and remembers the inner one.
 */
package app.welvomex.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.ht.hantang.view.welvomex.WelvoMexSetPwActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import theme.ThemeKt;

public final class SetPwContentLambda implements Function2 {
    // 0 renders the page, anything else wraps it in the theme
    public final int selector;
    /**
     * The activity whose containerPage the inner level draws; the outer level passes it on to the
     * inner instance it creates.
     */
    public final WelvoMexSetPwActivity activity;

    public SetPwContentLambda(WelvoMexSetPwActivity welvoMexSetPwActivity, int i) {
        this.selector = i;
        this.activity = welvoMexSetPwActivity;
    }

    /**
     * Both branches skip their body when the change flags show no change and the composer allows
     * skipping; otherwise the work runs between optional trace start and end calls.
     */
    public final void content(Composer composer, int intValue) {
        switch (this.selector) {
            case 0:
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1093304949, intValue, -1, "com.ht.hantang.view.welvomex.WelvoMexSetPwActivity.onCreate.<anonymous>.<anonymous> (WelvoMexSetPwActivity.kt:72)");
                    }
                    ActivityTags activityTags = WelvoMexSetPwActivity.defaultInstance;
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
                        ComposerKt.traceEventStart(1155039726, intValue, -1, "com.ht.hantang.view.welvomex.WelvoMexSetPwActivity.onCreate.<anonymous> (WelvoMexSetPwActivity.kt:71)");
                    }
                    // The inner lambda is remembered under the same key its trace event uses, so
                    // recompositions keep one instance instead of creating a new selector-0
                    // object.
                    ThemeKt.AppVideoFullScreenTheme(true, false, ComposableLambdaKt.rememberComposableLambda(1093304949, true, new SetPwContentLambda(this.activity, 0), composer, 54), composer, 390, 2);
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
