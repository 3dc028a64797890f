/*
 * Draws the back icon shown on AccountAndSafeActivity's page. It loads the back_look_rank mipmap
 * as a painter and sizes the image width from the user_info_back_icon_size dimension resource. It
 * attaches a click action built as PlayPaySheetContent(activity, 1). That action object is cached
 * in the composer's remembered slot, so recomposition reuses it rather than allocating a new one
 * each time.
 */
package app.ui;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;

import com.ht.hantang.R;
import com.ht.hantang.view.AccountAndSafeActivity;

import app.playback.ClickModifiers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/* compiled from: AccountAndSafeActivity.kt */
public final class BackButtonContent implements Function2 {
    public final AccountAndSafeActivity activity;

    public BackButtonContent(AccountAndSafeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Nothing is emitted when the flags show no changed inputs and the composer is skipping,
        // so the previous icon stays in place.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2001532811, changed, -1, "com.ht.hantang.view.AccountAndSafeActivity.Page.<anonymous>.<anonymous> (AccountAndSafeActivity.kt:81)");
            }
            Painter painter = PainterResources_androidKt.painterResource(R.mipmap.back_look_rank, composer, 0);
            // Only the width is fixed; the height is left to the painter's intrinsic size and the
            // Image defaults.
            Modifier modifier = SizeKt.width_3ABfNKs(Modifier.Companion, PrimitiveResources_androidKt.dimensionResource(R.dimen.user_info_back_icon_size, composer, 0));
            // Remember the click action so it is recreated only when the activity changes
            composer.startReplaceGroup(1775159901);
            AccountAndSafeActivity activity = this.activity;
            boolean activityChanged = composer.changed(activity);
            Object remembered = composer.rememberedValue();
            // The click action is rebuilt when the activity reference differs from the last
            // composition, or on first composition when the slot still holds the Empty sentinel.
            if (activityChanged || remembered == Composer.Companion.getEmpty()) {
                remembered = new PlayPaySheetContent(activity, 1);
                composer.updateRememberedValue(remembered);
            }
            Function0 onClick = (Function0) remembered;
            composer.endReplaceGroup();
            // The string passed here is the image's content description, and withClickAction
            // attaches onClick to the sized modifier.
            ImageKt.Image(painter, "square_filter_back", ClickModifiers.withClickAction(modifier, onClick), null, null, 0.0f, null, composer, 48, 120);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
