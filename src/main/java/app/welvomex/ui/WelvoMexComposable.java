/*
 * Compose content for the teen mode screen, with two variants in one class. Any variant other than
 * 0 sets up AppTheme and gives it a remembered WelvoMexComposable of variant 0. Variant 0 draws
 * the activity's ContainerPage. Compose reaches both through invoke, which passes the composer and
 * the changed mask on to content.
 */
package app.welvomex.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.ht.hantang.view.welvomex.WelvoMexActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


import theme.ThemeKt;

public final class WelvoMexComposable implements Function2 {
    /**
     * 0 selects the inner page body; every other value selects the themed wrapper.
     */
    public final int variant;
    public final WelvoMexActivity activity;

    public WelvoMexComposable(WelvoMexActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    public final void content(Composer composer, int changed) {
        int variant = this.variant;
        WelvoMexActivity activity = this.activity;
        switch (variant) {
            case 0:
                // When the low two bits of changed equal 2 and the composer allows skipping,
                // nothing is redrawn: the body is skipped and the group is closed.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // traceEventStart and traceEventEnd sit behind the same check, so each trace
                    // section stays paired.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1981146741, changed, -1,
                                "com.ht.hantang.view.welvomex.WelvoMexActivity.onCreate.<anonymous>.<anonymous> (WelvoMexActivity.kt:70)");
                    }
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
                        ComposerKt.traceEventStart(-1479447484, changed, -1,
                                "com.ht.hantang.view.welvomex.WelvoMexActivity.onCreate.<anonymous> (WelvoMexActivity.kt:69)");
                    }
                    // The nested lambda is remembered under a fixed key. Recomposition reuses it
                    // instead of allocating a new WelvoMexComposable.
                    ThemeKt.AppTheme(true, false,
                            (Function2) ComposableLambdaKt.rememberComposableLambda(-1981146741, true, new WelvoMexComposable(activity, 0), composer, 54),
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
