/*
 * Draws the right-arrow image on the set-password page as a clickable icon 9.5 dp wide. Its click
 * handler is an ActivityAction bound to the activity with selector 22. The handler is remembered
 * in the composition, so it is rebuilt only for a different activity instance. The body is skipped
 * when the change flags and the composer allow it.
 */
package app.welvomex.ui;

import app.ui.main.ActivityAction;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.unit.Dp;

import app.playback.ClickModifiers;
import app.compose.DpModifiers;

import com.ht.hantang.R;
import com.ht.hantang.view.welvomex.WelvoMexSetPwActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SetPwIconContent implements Function2 {
    public final WelvoMexSetPwActivity activity;

    public SetPwIconContent(WelvoMexSetPwActivity welvoMexSetPwActivity) {
        this.activity = welvoMexSetPwActivity;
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
                ComposerKt.traceEventStart(1818165610, intValue, -1, "com.ht.hantang.view.welvomex.WelvoMexSetPwActivity.ContainerPage.<anonymous>.<anonymous> (WelvoMexSetPwActivity.kt:89)");
            }
            // Only the width is fixed here; the height follows the image.
            Modifier width = DpModifiers.width(Modifier.Companion, 9.5f);
            // The replace group gives the remembered handler its own slot at this call site, so it
            // survives recomposition.
            composer.startReplaceGroup(1299193254);
            WelvoMexSetPwActivity welvoMexSetPwActivity = this.activity;
            boolean changedInstance = composer.changedInstance(welvoMexSetPwActivity);
            Object rememberedValue = composer.rememberedValue();
            // The action is created on first composition or when the activity instance differs;
            // otherwise the same object is reused, so the clickable modifier gets a stable lambda.
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new ActivityAction(welvoMexSetPwActivity, 22);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 function0 = (Function0) rememberedValue;
            composer.endReplaceGroup();
            // With a null content description the image has no accessibility label of its own, and
            // the modifier carries the click handling.
            ImageKt.Image(PainterResources_androidKt.painterResource(R.mipmap.ht_arrow_right, composer, 0), null, ClickModifiers.clickable(width, function0), null, null, 0.0f, null, composer, 48, 120);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
