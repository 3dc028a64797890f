/*
 * Supplies the Compose content for the cash-out details screen as a two-argument function that
 * takes a Composer and a change mask. A non-zero mode draws AppVideoCustomTheme and passes it a
 * remembered mode-0 instance as its content. Mode 0 calls the activity's PageContainer. Both paths
 * skip their group when Compose reports that nothing changed.
 */
package app.cashout.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.ht.hantang.view.cashout.CashOutDetailsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import theme.ThemeKt;

/**
 * Mode 0 renders the page itself; any other mode wraps mode 0 in the app theme.
 */
public final class ActivityContent implements Function2 {
    /**
     * Chooses the branch in content: 0 draws the page, and any other value draws the theme wrapper
     * around a mode-0 instance.
     */
    public final int mode;
    public final CashOutDetailsActivity activity;

    public ActivityContent(CashOutDetailsActivity cashOutDetailsActivity, int mode) {
        this.mode = mode;
        this.activity = cashOutDetailsActivity;
    }

    public final void content(Composer composer, int changed) {
        int mode = this.mode;
        CashOutDetailsActivity cashOutDetailsActivity = this.activity;
        if (mode == 0) {
            // When the low two bits of the mask equal 2 and the composer is skipping, nothing in
            // this group needs redrawing, so the group is skipped.
            if ((changed & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    // The trace key 785159793 matches the key given to rememberComposableLambda in
                    // the other branch, so the trace ties this body to that lambda.
                    ComposerKt.traceEventStart(785159793, changed, -1, "com.ht.hantang.view.cashout.CashOutDetailsActivity.onCreate.<anonymous>.<anonymous> (CashOutDetailsActivity.kt:105)");
                }
                cashOutDetailsActivity.PageContainer(composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        } else {
            if ((changed & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1392847102, changed, -1, "com.ht.hantang.view.cashout.CashOutDetailsActivity.onCreate.<anonymous> (CashOutDetailsActivity.kt:104)");
                }
                // The key lets the same mode-0 lambda be kept across recompositions instead of
                // being rebuilt each time the theme is drawn.
                ThemeKt.AppVideoCustomTheme(false, false, (Function2) ComposableLambdaKt.rememberComposableLambda(785159793, true, new ActivityContent(cashOutDetailsActivity, 0), composer, 54), composer, 384, 3);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Unit unit = Unit.INSTANCE;
        // The Composer and the boxed int mask arrive as plain objects and are cast here; the
        // return value is always Unit.
        this.content((Composer)first, ((Number)second).intValue());
        return unit;
    }
}
