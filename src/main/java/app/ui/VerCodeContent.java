/*
 * Supplies the Compose content for InputVerCodeActivity as a two-argument function that takes a
 * Composer and change flags. The mode field picks one of two nested layers. Mode 0 draws the
 * activity's InputPhonePage. Any other mode wraps a remembered mode-0 instance inside
 * AppVideoFullScreenTheme, so the outer instance is the theme shell and the inner one is the page.
 * invoke unboxes the flags and always delegates to renderVerCodeContent, where the mode switch
 * lives.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.ht.hantang.view.InputVerCodeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import theme.ThemeKt;

/* compiled from: InputVerCodeActivity.kt */
public final class VerCodeContent implements Function2 {
    public final InputVerCodeActivity activity;
    /**
     * 0 selects the page layer; every other value selects the theme wrapper layer.
     */
    public final int mode;

    public VerCodeContent(InputVerCodeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Both branches skip when nothing changed, otherwise they emit their content between optional
     * trace start and end calls. The trace keys match the keys used when the inner lambda is
     * remembered.
     */
    public final void renderVerCodeContent(Composer composer, int changed) {
        InputVerCodeActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                // When the low two bits of changed equal 2 and the composer reports skipping, the
                // previous output for this group is kept.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(198928458, changed, -1, "com.ht.hantang.view.InputVerCodeActivity.onCreate.<anonymous>.<anonymous> (InputVerCodeActivity.kt:130)");
                    }
                    activity.InputPhonePage(composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return;
            default:
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(215112305, changed, -1, "com.ht.hantang.view.InputVerCodeActivity.onCreate.<anonymous> (InputVerCodeActivity.kt:129)");
                    }
                    // The inner lambda is remembered under key 198928458, the key traced by the
                    // mode-0 branch. It is built with mode 0, so the themed content renders
                    // InputPhonePage rather than wrapping the theme again.
                    ThemeKt.AppVideoFullScreenTheme(true, false, (Function2) ComposableLambdaKt.rememberComposableLambda(198928458, true, new VerCodeContent(activity, 0), composer, 54), composer, 390, 2);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        int changed = ((Number) changedArg).intValue();
        // The two branches are identical because the mode dispatch happens inside
        // renderVerCodeContent.
        switch (this.mode) {
            case 0:
                renderVerCodeContent((Composer) composerArg, changed);
                return unit;
            default:
                renderVerCodeContent((Composer) composerArg, changed);
                return unit;
        }
    }
}
