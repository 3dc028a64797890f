/*
 * Draws a clickable image for the settings page in Compose. It uses a drawable resource, sized in
 * width by a dimension resource, with the content description "square_filter_back". Its click
 * action is an ActivityAction built from the settings activity with code 20. That action is
 * remembered in a replace group, so the same instance is reused until the activity instance
 * changes. The whole body is skipped when parameters are unchanged and the composer can skip.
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

import app.playback.ClickModifiers;
import app.ui.main.ActivityAction;

import com.ht.hantang.view.SettingCommonActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingBackImage implements Function2 {
    public final SettingCommonActivity activity;

    public SettingBackImage(SettingCommonActivity settingCommonActivity) {
        this.activity = settingCommonActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // As in the other content lambdas, the body is skipped only when (changed & 3) == 2 and
        // the composer allows skipping.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1536516321, changed, -1, "com.ht.hantang.view.SettingCommonActivity.Page.<anonymous>.<anonymous> (SettingCommonActivity.kt:80)");
            }
            Painter painter = PainterResources_androidKt.painterResource(2131558407, composer, 0);
            Modifier.Companion companion = Modifier.Companion;
            Modifier modifier = SizeKt.width_3ABfNKs(companion, PrimitiveResources_androidKt.dimensionResource(2131099734, composer, 0));
            // The replace group gives the remembered slot a stable position; the start and end
            // calls must stay paired around the remember logic.
            composer.startReplaceGroup(-139721606);
            SettingCommonActivity settingCommonActivity = this.activity;
            boolean changedInstance = composer.changedInstance(settingCommonActivity);
            Object remembered = composer.rememberedValue();
            // A new action is built on first composition, when the slot is still empty, or when a
            // different activity instance arrives. Otherwise the stored action is reused, so
            // clickable receives the same lambda on each pass.
            if (changedInstance || remembered == Composer.Companion.getEmpty()) {
                remembered = new ActivityAction(settingCommonActivity, 20);
                composer.updateRememberedValue(remembered);
            }
            composer.endReplaceGroup();
            // The remembered action becomes the clickable's callback. The arguments after the
            // modifier keep their defaults, apart from the flag values passed at the end.
            ImageKt.Image(painter, "square_filter_back", ClickModifiers.clickable(modifier, (Function0) remembered), null, null, 0.0f, null, composer, 48, 120);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
