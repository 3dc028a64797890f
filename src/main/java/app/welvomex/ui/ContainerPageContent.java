/*
 * Compose body of the teen mode screen's container: one 9.5 dp wide image whose tap runs a
 * WelvoMexClickAction. The action is stored in the composer's remembered slot inside a replace
 * group. Recomposition reuses it until the activity passed in no longer compares equal.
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
import app.compose.DpModifiers;

import com.ht.hantang.view.welvomex.WelvoMexActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContainerPageContent implements Function2 {
    public final WelvoMexActivity activity;

    public ContainerPageContent(WelvoMexActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int changed = ((Number) o1).intValue();
        // When the low two bits of changed equal 2 and the composer allows skipping, the body is
        // skipped and the group ends as it stands.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-108144960, changed, -1,
                        "com.ht.hantang.view.welvomex.WelvoMexActivity.ContainerPage.<anonymous>.<anonymous> (WelvoMexActivity.kt:91)");
            }
            // This 9.5 dp wide image is the tap target that closes the screen through
            // WelvoMexClickAction variant 3.
            Modifier modifier = DpModifiers.width(Modifier.Companion, 9.5f);
            composer.startReplaceGroup(2034001842);
            WelvoMexActivity activity = this.activity;
            // changed compares by equality, unlike the reference check in CloseContainerPage. An
            // equal activity keeps the same action object. The Empty sentinel on first composition
            // creates the action.
            boolean activityChanged = composer.changed(activity);
            Object remembered = composer.rememberedValue();
            if (activityChanged || remembered == Composer.Companion.getEmpty()) {
                remembered = new WelvoMexClickAction(activity, 3);
                composer.updateRememberedValue(remembered);
            }
            Function0 onClick = (Function0) remembered;
            composer.endReplaceGroup();
            Modifier clickableModifier = ClickModifiers.clickable(modifier, onClick);
            // The image has a null content description, so it stays unlabelled for accessibility
            // services.
            ImageKt.Image(PainterResources_androidKt.painterResource(2131558407, composer, 0), null, clickableModifier, null,
                    null, 0.0F, null, composer, 48, 120);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
