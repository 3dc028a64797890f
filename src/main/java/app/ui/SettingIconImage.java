/*
 * Composable body that draws a clickable image for SettingActivity. The image is a drawable
 * painter whose width comes from a dimension resource. A click runs SettingActionHandler with
 * action 0, which finishes the activity. The handler is kept in the composition's remember slot,
 * so recompositions reuse it, and it is rebuilt only when a different activity instance appears or
 * the slot is empty.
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

import com.ht.hantang.view.SettingActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingIconImage implements Function2 {
    public final SettingActivity activity;

    public SettingIconImage(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int changed = ((Number) p1).intValue();
        // Skips only when the low two bits are 2 and the composer allows it; the image from the
        // last pass then stays on screen.
        if ((changed & 3) == 2 && ((Composer)p0).getSkipping()) {
            ((Composer)p0).skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-437226152, changed, -1, "com.ht.hantang.view.SettingActivity.Page.<anonymous>.<anonymous> (SettingActivity.kt:118)");
            }

            Painter painterResource = PainterResources_androidKt.painterResource(2131558407, (Composer)p0, 0);
            Modifier modifier = SizeKt.width_3ABfNKs(Modifier.Companion_2, PrimitiveResources_androidKt.dimensionResource(2131099734, (Composer)p0, 0));

            ((Composer)p0).startReplaceGroup(752318751);

            // The replace group opened above brackets the remembered handler, so endReplaceGroup
            // must run before Image is emitted.
            SettingActivity activity = this.activity;
            // changedInstance compares by identity, so a new SettingActivity forces a fresh
            // handler bound to that activity.
            boolean changedInstance = ((Composer)p0).changedInstance(activity);
            Object rememberedValue = ((Composer)p0).rememberedValue();
            Object iconAction;
            // The empty sentinel means the slot has never been filled, as on the first
            // composition.
            if (changedInstance || rememberedValue == Composer.Companion_2.getEmpty()) {
                iconAction = new SettingActionHandler(activity,0);
                ((Composer)p0).updateRememberedValue(iconAction);
            } else {
                iconAction = rememberedValue;
            }

            Function0 iconAction1 = (Function0)iconAction;
            ((Composer)p0).endReplaceGroup();

            // The clickable modifier wraps the width modifier, so the clickable area is the
            // resource width wide.
            ImageKt.Image(painterResource, (String)null, ClickModifiers.clickable(modifier, iconAction1), (Alignment)null, (ContentScale)null, 0f, (ColorFilter)null, (Composer)p0, 0x30, 120);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return kotlin.Unit.INSTANCE;
    }
}
