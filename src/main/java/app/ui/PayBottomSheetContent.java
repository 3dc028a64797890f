/*
 * Composable content that shows the phone-number prompt at 14 sp, in the color fixed at
 * construction. It redraws unless the changed flags report no change and the composer is skipping;
 * in that case skipToGroupEnd keeps the earlier output.
 */
package app.ui;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
public final class PayBottomSheetContent implements Function2 {
    /**
     * Color as a packed long value, passed straight to Text on every redraw.
     */
    public final long textColor;

    public PayBottomSheetContent(long j) {
        this.textColor = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit checkAppUpdate = Unit.INSTANCE;
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1482255346, intValue, -1, "com.ht.hantang.view.BindingPhoneActivity.BindingPhonePage.<anonymous>.<anonymous>.<anonymous> (BindingPhoneActivity.kt:279)");
            }
            long sp = TextUnitKt.getSp(14);
            TextKt.Text__4IGK_g("请输入您的手机号", null, this.textColor, sp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return checkAppUpdate;
    }
}
