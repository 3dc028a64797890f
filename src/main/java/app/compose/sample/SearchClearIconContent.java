/*
 * Composes the clear icon of the search field. When the query state holds non-empty text it shows
 * a small image whose click clears the text through a remembered ClearTextAction; otherwise it
 * emits nothing. The same ClearTextAction instance is kept across recompositions until the state
 * or the callback object changes.
 */
package app.compose.sample;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.unit.Dp;

import app.playback.ClickModifiers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SearchClearIconContent implements Function2 {

    public final MutableState queryState;
    public final Function1 onClear;

    public SearchClearIconContent(MutableState queryState, Function1 onClear) {
        this.queryState = queryState;
        this.onClear = onClear;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg){
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();

        // A low two-bit value of 2 is Compose's pattern for no changed input and no force flag;
        // when the composer also reports skipping, the group is skipped and the previous output is
        // kept.
        if ((changed & 3) == 2) {
            if (composer.getSkipping()) {

                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        // Tracing calls are paired; traceEventEnd at the end runs only under the same check.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1666415837, changed, -1, "com.ht.hantang.view.common.MySearchContainer.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CommonCompose.kt:556)");
        }
        // The state is read on each composition, so the icon appears and disappears as the text
        // changes; the value must be a CharSequence or the cast fails.
        MutableState queryState = this.queryState;
        // The clear icon is only shown while the query is not empty
        if (((CharSequence) queryState.getValue()).length() > 0) {

            int iconRes = R.drawable.ic_empty;
            Painter searchClearIcon = PainterResources_androidKt.painterResource(iconRes, composer, 0);
            // An 8.5 dp square; FillBounds below stretches the drawable to exactly this size.
            Modifier searchClearIcon2 = SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(8.5f));
            int key1 = -1882736609;
            // The replace group, keyed by a fixed constant, scopes the remembered handler; the key
            // must stay the same across compositions.
            composer.startReplaceGroup(key1);
            boolean changedState = composer.changed(queryState);
            Function1 onClear = this.onClear;
            boolean changedClear = composer.changed(onClear);
            Object clearHandler = composer.rememberedValue();
            // The non-short-circuit OR makes both changed checks run every time, keeping the
            // composer's slot reads in the same order on every pass; an empty slot means first
            // composition.
            if (changedState | changedClear || clearHandler == Composer.Companion.getEmpty()) {
                clearHandler = new ClearTextAction(queryState, onClear);
                composer.updateRememberedValue(clearHandler);
            }
            composer.endReplaceGroup();
            int mergedFlags = 24624;
            Function0 function0 = (Function0) clearHandler;

            Modifier modifier = ClickModifiers.clickable(searchClearIcon2, function0);
            ContentScale contentScale = ContentScale.Companion.getFillBounds();
            Composer imageComposer = composer;

            ImageKt.Image(
                    searchClearIcon, null, modifier, null, contentScale, 0f, null, imageComposer, mergedFlags, 104
            );
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
