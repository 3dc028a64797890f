/*
 * Draws the back image on the details page, with its width taken from a dimension resource, and
 * makes it clickable. The click handler is a TabSelectionCheck in mode 2, which finishes the
 * activity. The handler is cached in the composition and built again only when the activity
 * instance changes.
 */
package app.cashout.ui;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;

import app.playback.ClickModifiers;

import com.ht.hantang.view.cashout.CashOutDetailsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Back icon that closes the activity when clicked.
 */
public final class BackIconContent implements Function2 {
    public final CashOutDetailsActivity activity;

    public BackIconContent(CashOutDetailsActivity cashOutDetailsActivity) {
        this.activity = cashOutDetailsActivity;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer)first;
        int changed = ((Number)second).intValue();
        // With no input change and a skipping composer, the group is skipped and Unit is returned
        // without drawing.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        boolean tracing = ComposerKt.isTraceInProgress();
        if (tracing) {
            ComposerKt.traceEventStart(-844359410, changed, -1, "com.ht.hantang.view.cashout.CashOutDetailsActivity.PageContainer.<anonymous>.<anonymous>.<anonymous> (CashOutDetailsActivity.kt:134)");
        }
        Painter painter = PainterResources_androidKt.painterResource(2131558409, composer, 0);
        Modifier modifier = app.compose.DpModifiers.width(Modifier.Companion, PrimitiveResources_androidKt.dimensionResource(2131099734, composer, 0));
        // The replace group brackets the remembered lookup, so the slot read and written below
        // stays aligned between recompositions.
        composer.startReplaceGroup(-1008923276);
        CashOutDetailsActivity activity = this.activity;
        // changedInstance compares the activity by identity with the value stored on the last
        // pass.
        boolean changedInstance = composer.changedInstance(activity);
        Object remembered = composer.rememberedValue();
        // The handler is built on the first composition, when the slot holds the Empty sentinel,
        // and again when the activity differs. Otherwise the cached handler is reused, so the
        // click modifier receives the same object on each recomposition.
        if (changedInstance || remembered == Composer.Companion.getEmpty()) {
            // mode 2 finishes the activity
            remembered = new TabSelectionCheck(activity, 2);
            composer.updateRememberedValue(remembered);
        }
        Function0 onClick = (Function0)remembered;
        composer.endReplaceGroup();
        // The string "square_filter_back" is passed as the image's content description, and the
        // click modifier wraps the width modifier.
        ImageKt.Image(painter, "square_filter_back", ClickModifiers.clickModifier(modifier, onClick), null, null, 0.0f, null, composer, 48, 120);
        boolean tracingEnd = ComposerKt.isTraceInProgress();
        if (tracingEnd) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
