/*
 * A composable lambda body with a scope argument that renders the Pay composable for a given sheet
 * state and title. It remembers an ActionCallback wrapping the select callback, so the same
 * wrapper instance is reused across recompositions until the callback changes. When the changed
 * flags and the composer allow it, the whole body is skipped.
 */
package app.ui.main;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import app.ui.action.ActionCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class PaySheetContent implements Function3 {
    public final String title;
    public final MutableState sheetState;
    public final Function1 onSelect;

    public PaySheetContent(MutableState mutableState, String title, Function1 function1) {
        this.sheetState = mutableState;
        this.title = title;
        this.onSelect = function1;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // When the masked flags equal 16 and the composer reports skipping, the body is replaced
        // by skipToGroupEnd.
        if ((changed & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-825995698, changed, -1, "com.ht.hantang.page.PayContainer.<anonymous> (PayContainer.kt:76)");
            }
            composer.startReplaceGroup(756752858);
            boolean callbackChanged = composer.changed(this.onSelect);
            Object remembered = composer.rememberedValue();
            // A new wrapper is built on first composition, when the remembered slot is empty, or
            // when onSelect differs from the previous composition.
            if (callbackChanged || remembered == Composer.Companion.getEmpty()) {
                remembered = new ActionCallback(this.onSelect, 2);
                composer.updateRememberedValue(remembered);
            }
            composer.endReplaceGroup();
            PayContainerKt.Pay(this.sheetState, this.title, (Function1) remembered, composer, 0, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
