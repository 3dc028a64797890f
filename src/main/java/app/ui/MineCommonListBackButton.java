/*
 * Draws the back-arrow image of the common list activity as composable content: a 10 dp wide image
 * that runs an activity action when clicked. The click handler is remembered in the composer's
 * slot table, so recompositions reuse it. The whole group is skipped when the composer reports
 * that nothing changed.
 */
package app.ui;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.unit.Dp;

import com.ht.hantang.view.MineCommonListActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import app.playback.ClickModifiers;
import app.ui.main.ActivityAction;

public final class MineCommonListBackButton implements Function2 {
    public final MineCommonListActivity activity;

    public MineCommonListBackButton(MineCommonListActivity mineCommonListActivity) {
        this.activity = mineCommonListActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit checkAppUpdate = Unit.INSTANCE;
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The low two bits of the changed flags equal 2 only when the caller reports no change. If
        // the composer is also skipping, skipToGroupEnd keeps the earlier output instead of
        // redrawing.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1694664057, intValue, -1, "com.ht.hantang.view.MineCommonListActivity.Page.<anonymous>.<anonymous>.<anonymous> (MineCommonListActivity.kt:179)");
            }
            Modifier width = SizeKt.width_3ABfNKs(Modifier.Companion, Dp.constructor_impl(10));
            // The replace group brackets the remember lookup; start and end must pair, or the
            // composer's slot table falls out of step.
            composer.startReplaceGroup(1470518710);
            MineCommonListActivity mineCommonListActivity = this.activity;
            boolean changedInstance = composer.changedInstance(mineCommonListActivity);
            Object onClick = composer.rememberedValue();
            // A new ActivityAction is made only on first composition, when the slot is empty, or
            // when a different activity instance arrives. The clickable modifier therefore gets
            // the same handler object across recompositions.
            if (changedInstance || onClick == Composer.Companion.getEmpty()) {
                onClick = new ActivityAction(mineCommonListActivity, 12);
                composer.updateRememberedValue(onClick);
            }
            composer.endReplaceGroup();
            width = ClickModifiers.clickable(width, (Function0) onClick);
            // Back arrow image resource
            ImageKt.Image(PainterResources_androidKt.painterResource(2131558407, composer, 0), "mine_common_list_back", width, null, null, 0.0f, null, composer, 48, 120);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return checkAppUpdate;
    }
}
