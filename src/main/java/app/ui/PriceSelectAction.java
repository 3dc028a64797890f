/*
 * Builds the ad screen content in two nested layers picked by kind. Any kind other than 0 wraps
 * the content in the full-screen video theme, and that theme's content is a new instance of kind
 * 0, which draws the ad view. invoke only unpacks the composer and flags and forwards them to
 * renderContent, so both layers share the same skip logic.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.ht.hantang.view.AdActivity;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import theme.ThemeKt;

public final class PriceSelectAction implements Function2 {
    public final int kind;
    public final AdActivity activity;

    public PriceSelectAction(AdActivity adActivity, int i) {
        this.kind = i;
        this.activity = adActivity;
    }

    public final void renderContent(Composer composer, int i) {
        int i2 = this.kind;
        final AdActivity adActivity = this.activity;
        switch (i2) {
            case 0:
                // Skips when the low two bits of the flags are 2 and the composer allows skipping,
                // which leaves the ad view as last drawn.
                if ((i & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1864644560, i, -1, "com.ht.hantang.view.AdActivity.onCreate.<anonymous>.<anonymous> (AdActivity.kt:48)");
                    }
                    adActivity.AdView(null, composer, 0, 1);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return;
            default:
                if ((i & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(493257591, i, -1, "com.ht.hantang.view.AdActivity.onCreate.<anonymous> (AdActivity.kt:47)");
                    }
                    // rememberComposableLambda keeps one lambda object for this key across
                    // recompositions. The kind-0 instance built here on each run only updates that
                    // remembered lambda, so the theme receives a stable content function.
                    ThemeKt.AppVideoFullScreenTheme(false, false, (Function2) ComposableLambdaKt.rememberComposableLambda(1864644560, true, new PriceSelectAction(adActivity, 0), composer, 54), composer, 384, 3);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit checkAppUpdate = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                renderContent((Composer) obj, ((Number) obj2).intValue());
                break;
            default:
                renderContent((Composer) obj, ((Number) obj2).intValue());
                break;
        }
        return checkAppUpdate;
    }
}
