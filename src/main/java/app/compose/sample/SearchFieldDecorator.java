/*
 * A three-argument composable lambda that takes an inner text field and wraps it in
 * TextFieldDefaults.TextFieldDecorationBox, using the current query text, a placeholder, zero
 * padding and the clear icon from SearchClearIconContent. The query state and clear callback are
 * handed to that icon, so both classes work on the same MutableState.
 */
package app.compose.sample;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material.TextFieldColors;
import androidx.compose.material.TextFieldDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class SearchFieldDecorator implements Function3 {

    public final MutableState query;
    public final boolean enabled;
    public final MutableInteractionSource interactionSource;
    public final long containerColor;
    public final Function1 onClear;

    public SearchFieldDecorator(MutableState query, boolean enabled, MutableInteractionSource interactionSource, long containerColor, Function1 onClear){
        this.query = query;
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.containerColor = containerColor;
        this.onClear = onClear;
    }

    @Override
    public final Object invoke(Object innerTextFieldArg, Object composerArg, Object changedArg){
        Function2 innerTextField = (Function2) innerTextFieldArg;
        Composer composer = (Composer) composerArg;
        int changedFlags = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(innerTextField, "innerTextField");

        // When the caller left the innerTextField bits unknown, they are filled in here: 4 if the
        // instance differs from the last composition, 2 if it is the same.
        if ((changedFlags & 6) == 0) {
            if (composer.changedInstance(innerTextField)) {
                changedFlags = changedFlags | 4;
            } else {
                changedFlags = changedFlags | 2;
            }
        }
        // Masking with 19 and getting 18 is Compose's test that nothing relevant changed and
        // recomposition is not forced; a skipping composer then keeps the previous output.
        if ((changedFlags & 19) == 18) {
            if (composer.getSkipping()) {

                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(920480501, changedFlags, -1, "com.ht.hantang.view.common.MySearchContainer.<anonymous>.<anonymous>.<anonymous> (CommonCompose.kt:541)");
        }

        TextFieldDefaults defaults = TextFieldDefaults.INSTANCE;
        MutableState query2 = this.query;
        // The cast needs a String here, while SearchClearIconContent only needs a CharSequence.
        String queryValue = (String) query2.getValue();
        VisualTransformation visualTransformation = VisualTransformation.Companion.getNone();

        // Colours are the library defaults apart from one entry given as transparent.
        final TextFieldColors colors = defaults.textFieldColors_dx8h9Zs(
                0L, 0L, Color.Companion.getTransparent_0d7_KjU(), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, composer, 384, 0, 48, 2097147
        );
        final PaddingValues zero = PaddingKt.PaddingValues_0680j_4(Dp.constructor_impl(0f));

        // Remembered under a fixed key, so the same lambda object is reused across recompositions;
        // it draws the placeholder text with containerColor.
        ComposableLambda placeholder = ComposableLambdaKt.rememberComposableLambda(-1933249198, true,
                (Function2<Composer, Integer, Unit>) (placeholderComposer, placeholderChanged) -> {
                    SearchPlaceholderTextKt.SearchPlaceholderText(containerColor, placeholderComposer, 0);
                    return Unit.INSTANCE;
                },
                composer, 54);

        // Its key matches the one SearchClearIconContent passes to traceEventStart; the icon
        // receives the same query state and clear callback.
        ComposableLambda trailingIcon = ComposableLambdaKt.rememberComposableLambda(-1666415837, true, new SearchClearIconContent(query2, onClear), composer, 54);

        // changedFlags << 3 & 0x70 moves the innerTextField bits to the slot of
        // TextFieldDecorationBox's second argument; for example 4 << 3 is 32, which survives the
        // 0x70 mask and marks that argument as changed.
        defaults.TextFieldDecorationBox(queryValue, innerTextField, enabled, true, visualTransformation, interactionSource, false, null, (Function2) placeholder, null,
                (Function2) trailingIcon, null, colors, zero, composer, changedFlags << 3 & 0x70 | 0x61b6c00, 27654, 2688);

        if (ComposerKt.isTraceInProgress()) {

            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
