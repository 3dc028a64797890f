/*
 * Draws the right-arrow image on the confirm-password page as a clickable icon 9.5 dp wide. Its
 * click handler is a ConfirmPwAction bound to the activity with selector 1. The handler is
 * remembered in the composition, so it is rebuilt only when a different activity instance arrives.
 * The whole body is skipped when the change flags and the composer allow it.
 */
package app.welvomex.ui;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.unit.Dp;

import app.playback.ClickModifiers;

import com.ht.hantang.R;
import com.ht.hantang.view.welvomex.WelvoMexConfirmPwActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConfirmPwIconContent implements Function2 {
    public final WelvoMexConfirmPwActivity activity;

    public ConfirmPwIconContent(WelvoMexConfirmPwActivity welvoMexConfirmPwActivity) {
        this.activity = welvoMexConfirmPwActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        int i = intValue & 3;
        if (i == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2080109998, intValue, -1, "com.ht.hantang.view.welvomex.WelvoMexConfirmPwActivity.ContainerPage.<anonymous>.<anonymous> (WelvoMexConfirmPwActivity.kt:110)");
            }
            // Only the width is fixed here; the height comes from the image itself.
            Modifier width = SizeKt.width_3ABfNKs(Modifier.Companion, Dp.constructor_impl((float) 9.5));
            // The replace group scopes the remembered handler to this call site, so it keeps its
            // own slot across recompositions.
            composer.startReplaceGroup(1297286056);
            WelvoMexConfirmPwActivity welvoMexConfirmPwActivity = this.activity;
            boolean changedInstance = composer.changedInstance(welvoMexConfirmPwActivity);
            Object rememberedValue = composer.rememberedValue();
            // A new action is built on first composition, when the slot is empty, or when the
            // activity instance differs. Otherwise the same handler object is kept, so the
            // clickable modifier sees a stable lambda.
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new ConfirmPwAction(welvoMexConfirmPwActivity, 1);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 function0 = (Function0) rememberedValue;
            composer.endReplaceGroup();
            // The content description is null, so the image carries no accessibility label of its
            // own.
            ImageKt.Image(PainterResources_androidKt.painterResource(R.mipmap.ht_arrow_right, composer, 0), null, ClickModifiers.clickable(width, function0), null, null, 0.0f, null, composer, 48, 120);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
