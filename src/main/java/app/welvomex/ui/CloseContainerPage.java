/*
 * Compose body of the close screen's container: it draws one image resource, 9.5 dp wide, that
 * responds to taps. The tap handler is a WelvoMexCloseAction kept in the composer's remembered
 * slot. It survives recomposition and is rebuilt only when a different activity instance is passed
 * in.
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

import com.ht.hantang.view.welvomex.WelvoMexCloseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CloseContainerPage implements Function2 {
    public final WelvoMexCloseActivity activity;

    public CloseContainerPage(WelvoMexCloseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int changed = ((Number) o1).intValue();
        // If the changed bits are 2 and the composer allows skipping, the image is not redrawn on
        // this pass.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1104393036, changed, -1,
                        "com.ht.hantang.view.welvomex.WelvoMexCloseActivity.ContainerPage.<anonymous>.<anonymous> (WelvoMexCloseActivity.kt:98)");
            }
            // This 9.5 dp image is the tap target. WelvoMexCloseAction variant 2 falls to its
            // default and finishes this screen.
            Modifier modifier = SizeKt.width_3ABfNKs(Modifier.Companion, Dp.constructor_impl((float) 9.5));
            // The replace group keeps the remember slot in its own group. startReplaceGroup and
            // endReplaceGroup must stay paired around it.
            composer.startReplaceGroup(2071899989);
            WelvoMexCloseActivity activity = this.activity;
            // changedInstance compares by reference, so only a new activity object forces a new
            // action. On first composition, rememberedValue returns the Empty sentinel, which also
            // creates one.
            boolean activityChanged = composer.changedInstance(activity);
            Object remembered = composer.rememberedValue();
            if (activityChanged || remembered == Composer.Companion.getEmpty()) {
                remembered = new WelvoMexCloseAction(activity, 2);
                composer.updateRememberedValue(remembered);
            }
            Function0 onClick = (Function0) remembered;
            composer.endReplaceGroup();
            Modifier clickableModifier = ClickModifiers.clickable(modifier, onClick);
            // The image has a null content description, so accessibility services get no label for
            // it.
            ImageKt.Image(PainterResources_androidKt.painterResource(2131558407, composer, 0), null, clickableModifier, null,
                    null, 0.0F, null, composer, 48, 120);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
