/*
 * Builds the composable content of the confirm-password screen in two nested levels. The outer
 * level applies the full-screen app theme and hands it an inner level, which draws the activity's
 * page through containerPage. Both levels are instances of this class that share the activity
 * reference and differ only in selector, so the outer instance creates and remembers the inner one
 * itself.
 */
package app.welvomex.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.ht.hantang.view.welvomex.WelvoMexConfirmPwActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import theme.ThemeKt;

public final class ConfirmPwContentLambda implements Function2 {
    // 0 renders the page, anything else wraps it in the theme
    public final int selector;
    /**
     * The activity whose containerPage the inner level draws; the outer level passes it unchanged
     * to the inner instance it creates.
     */
    public final WelvoMexConfirmPwActivity activity;

    public ConfirmPwContentLambda(WelvoMexConfirmPwActivity welvoMexConfirmPwActivity, int i) {
        this.selector = i;
        this.activity = welvoMexConfirmPwActivity;
    }

    /**
     * In both branches the body is skipped when the change flags report no change and the composer
     * allows skipping; otherwise the work runs between optional trace start and end calls.
     */
    public final void content(Composer composer, int intValue) {
        switch (this.selector) {
            case 0:
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(816266169, intValue, -1, "com.ht.hantang.view.welvomex.WelvoMexConfirmPwActivity.onCreate.<anonymous>.<anonymous> (WelvoMexConfirmPwActivity.kt:92)");
                    }
                    int stability = WelvoMexConfirmPwActivity.stability;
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
                        ComposerKt.traceEventStart(1983820338, intValue, -1, "com.ht.hantang.view.welvomex.WelvoMexConfirmPwActivity.onCreate.<anonymous> (WelvoMexConfirmPwActivity.kt:91)");
                    }
                    // rememberComposableLambda uses the same key as the inner trace event, so
                    // recompositions keep one remembered lambda instead of building a fresh
                    // selector-0 instance each time.
                    ThemeKt.AppVideoFullScreenTheme(true, false, ComposableLambdaKt.rememberComposableLambda(816266169, true, new ConfirmPwContentLambda(this.activity, 0), composer, 54), composer, 390, 2);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return;
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Unboxes the composer and flag arguments and always returns Unit.
        content((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
