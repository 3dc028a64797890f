/*
 * Compose content for the close screen, with two variants in one class. Any variant other than 0
 * wraps the screen in AppTheme and passes it a remembered CloseComposable of variant 0 as its
 * content. Variant 0 then renders the activity's ContainerPage. Compose calls invoke with the
 * composer and the changed bit mask, and invoke forwards both to content.
 */
package app.welvomex.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.ht.hantang.view.welvomex.WelvoMexCloseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nav.ActivityCompanion;

import theme.ThemeKt;

public final class CloseComposable implements Function2 {
    /**
     * 0 selects the inner page body; every other value selects the themed wrapper.
     */
    public final int variant;
    public final WelvoMexCloseActivity activity;

    public CloseComposable(WelvoMexCloseActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    public final void content(Composer composer, int changed) {
        int variant = this.variant;
        WelvoMexCloseActivity activity = this.activity;
        switch (variant) {
            case 0:
                // When the low two bits of changed equal 2 and the composer allows skipping, the
                // body is skipped and the group is closed, so nothing below runs on that pass.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // traceEventStart and traceEventEnd sit behind the same check, so each trace
                    // section that starts on this path is also ended.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(379532375, changed, -1,
                                "com.ht.hantang.view.welvomex.WelvoMexCloseActivity.onCreate.<anonymous>.<anonymous> (WelvoMexCloseActivity.kt:81)");
                    }
                    ActivityCompanion companion = WelvoMexCloseActivity.Companion;
                    activity.ContainerPage(composer, 0);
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
                        ComposerKt.traceEventStart(441267152, changed, -1,
                                "com.ht.hantang.view.welvomex.WelvoMexCloseActivity.onCreate.<anonymous> (WelvoMexCloseActivity.kt:80)");
                    }
                    // The key 379532375 given to rememberComposableLambda is the same key the
                    // variant 0 body traces under.
                    ThemeKt.AppTheme(true, false,
                            ComposableLambdaKt.rememberComposableLambda(379532375, true, new CloseComposable(activity, 0), composer, 54),
                            composer, 390, 2);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Both switch arms behave the same. The first argument must be a Composer and the second a
        // Number, or the cast throws ClassCastException. The result is always Unit.
        Unit result = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                content((Composer) o, ((Number) o1).intValue());
                return result;
            default:
                content((Composer) o, ((Number) o1).intValue());
                return result;
        }
    }
}
