/*
 * Draws a clickable image on the privacy screen that closes the activity when tapped. The click
 * handler is a PrivacyActionCallback with actionId 0. It is cached in the composition and
 * recreated only when the activity instance changes, so recompositions keep the same lambda for
 * the clickable modifier.
 */
package app.ui;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;

import app.playback.ClickModifiers;
import app.compose.DpModifiers;

import com.ht.hantang.view.PrivacyManagerActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PrivacyIconContent implements Function2<Composer, Integer, kotlin.Unit> {

    public final PrivacyManagerActivity activity;

    public PrivacyIconContent(PrivacyManagerActivity activity) {
        this.activity = activity;
    }

    public kotlin.Unit invoke(Composer composer, Integer changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(993269270, changed, -1, "com.ht.hantang.view.PrivacyManagerActivity.Page.<anonymous>.<anonymous> (PrivacyManagerActivity.kt:96)");
            }
            Painter iconPainter = PainterResources_androidKt.painterResource(2131558407, composer, 0);
            Modifier imgModifier = DpModifiers.width(Modifier.Companion, PrimitiveResources_androidKt.dimensionResource(2131099734, composer, 0));
            // The replace group brackets the remember logic so its slot stays aligned, which means
            // the start and end calls must stay paired.
            composer.startReplaceGroup(1950981135);
            boolean changedInstance = composer.changedInstance(activity);

            Object remembered = composer.rememberedValue();
            // The empty sentinel means this is the first composition. A different activity
            // instance also forces a new callback; otherwise the stored one is reused.
            if (changedInstance || remembered == Composer.Companion.getEmpty()) {
                remembered = new PrivacyActionCallback(activity, 0);
                composer.updateRememberedValue(remembered);
            }

            Function0 finishAction = (Function0) remembered;
            composer.endReplaceGroup();
            // Default mask 120 is 8+16+32+64, setting bits 3 to 6, so alignment, content scale,
            // alpha and colour filter all take their defaults.
            ImageKt.Image(iconPainter, (String) null, ClickModifiers.clickable(imgModifier, finishAction), (Alignment) null, (ContentScale) null, 0.0f, (ColorFilter) null, composer, 48, 120);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
