/*
 * Supplies the Compose content for AccountAndSafeActivity as a two-argument function that takes a
 * Composer and change flags. The mode field picks one of two nested layers. Mode 0 draws the
 * activity's Page. Any other mode wraps a remembered mode-0 instance inside AppVideoCustomTheme,
 * so the outer instance is the theme shell and the inner one is the page. invoke unboxes the flags
 * and always delegates to renderAccountContent, which holds the mode switch.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.ht.hantang.view.AccountAndSafeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import theme.ThemeKt;

/* compiled from: AccountAndSafeActivity.kt */
public final class AccountContent implements Function2 {
    public final AccountAndSafeActivity activity;
    /**
     * 0 selects the page layer; every other value selects the theme wrapper layer.
     */
    public final int mode;

    public AccountContent(AccountAndSafeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Both branches use the same Compose pattern: they skip when nothing changed, otherwise they
     * emit their content between optional trace start and end calls. The trace keys here match the
     * keys used for remembering, so each group is identified the same way in both places.
     */
    public final void renderAccountContent(Composer composer, int changed) {
        AccountAndSafeActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                // When the low two bits of changed equal 2 and the composer reports skipping, the
                // previous output for this group is kept and nothing is emitted.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1084976510, changed, -1, "com.ht.hantang.view.AccountAndSafeActivity.onCreate.<anonymous>.<anonymous> (AccountAndSafeActivity.kt:60)");
                    }
                    activity.Page(null, composer, 0, 1);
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
                        ComposerKt.traceEventStart(-234369265, changed, -1, "com.ht.hantang.view.AccountAndSafeActivity.onCreate.<anonymous> (AccountAndSafeActivity.kt:59)");
                    }
                    // The inner lambda is remembered under key 1084976510, the same key that the
                    // mode-0 branch traces. It is built with mode 0, so the themed content renders
                    // Page rather than wrapping the theme again. Passing the current mode instead
                    // would nest the theme recursively.
                    ThemeKt.AppVideoCustomTheme(true, false, (Function2) ComposableLambdaKt.rememberComposableLambda(1084976510, true, new AccountContent(activity, 0), composer, 54), composer, 390, 2);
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
        // renderAccountContent.
        switch (this.mode) {
            case 0:
                renderAccountContent((Composer) composerArg, changed);
                return unit;
            default:
                renderAccountContent((Composer) composerArg, changed);
                return unit;
        }
    }
}
