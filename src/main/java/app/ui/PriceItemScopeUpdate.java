/*
 * Draws a back-arrow icon that runs an activity action on click, as composable content. It skips
 * when the composer reports no change and otherwise redraws. The click handler is cached in the
 * composer so that it survives recompositions. The icon has no content description, so
 * accessibility services get no label for it.
 */
package app.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ArrowBackIosNewKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.ht.hantang.view.BindingPhoneActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import app.playback.ClickModifiers;
import app.ui.main.ActivityAction;

public final class PriceItemScopeUpdate implements Function2 {
    public final BindingPhoneActivity activity;

    public PriceItemScopeUpdate(BindingPhoneActivity bindingPhoneActivity) {
        this.activity = bindingPhoneActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2062784352, intValue, -1, "com.ht.hantang.view.BindingPhoneActivity.BindingPhonePage.<anonymous>.<anonymous> (BindingPhoneActivity.kt:217)");
            }
            ImageVector arrowBackIosNew = ArrowBackIosNewKt.getArrowBackIosNew(Icons.INSTANCE.getDefault());
            Modifier.Companion companion = Modifier.Companion;
            composer.startReplaceGroup(79057169);
            BindingPhoneActivity bindingPhoneActivity = this.activity;
            boolean changedInstance = composer.changedInstance(bindingPhoneActivity);
            Object onClick = composer.rememberedValue();
            // The cached ActivityAction is replaced only when the slot is empty on first use or
            // the activity instance has changed. Its kind 7 picks which action runs on click.
            if (changedInstance || onClick == Composer.Companion.getEmpty()) {
                onClick = new ActivityAction(bindingPhoneActivity, 7);
                composer.updateRememberedValue(onClick);
            }
            composer.endReplaceGroup();
            // Clickable is applied to a bare Modifier, so the tap area is just the icon's own
            // bounds.
            IconKt.Icon_ww6aTOc(arrowBackIosNew, null, ClickModifiers.clickable(companion, (Function0) onClick), 0L, composer, 48, 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
