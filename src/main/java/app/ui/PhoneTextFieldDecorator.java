/*
 * Decoration lambda for the phone-number text field on the binding screen. It receives the inner
 * text field, the composer and the change flags. It then builds a Material TextFieldDecorationBox
 * showing the current text from state, with the shared interaction source, a transparent colour,
 * zero content padding, and a PayBottomSheetContent lambda made from the captured colour. When the
 * flags show nothing changed, it skips instead.
 */
package app.ui;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material.TextFieldColors;
import androidx.compose.material.TextFieldDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class PhoneTextFieldDecorator implements Function3 {
    public final long color;
    public final MutableState state;
    public final MutableInteractionSource interactionSource;

    public PhoneTextFieldDecorator(MutableState state, MutableInteractionSource interactionSource, long color) {
        this.state = state;
        this.interactionSource = interactionSource;
        this.color = color;
    }

    @Override
    public final Object invoke(Object object, Object p1, Object p2) {
        Function2 innerTextField = (Function2) object;
        Composer composer = (Composer) p1;
        int pInt = ((Number) p2).intValue();
        V0.a_2.z(innerTextField, "innerTextField");

        // If the caller did not say whether innerTextField changed, the composer is asked: bit
        // 0b100 marks a new instance and bit 0b010 the same one.
        if ((pInt & 0b110) == 0) {
            pInt |= composer.changedInstance(innerTextField) ? 0b100 : 0b010;
        }
        // Example: incoming flags 16 with an unchanged field become 18, and 18 & 0b10011 is 18, so
        // a skipping composer jumps past the group. Incoming 0 becomes 2 and is always rendered.
        if ((pInt & 0b10011) != 18 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-100589649, pInt, -1, "com.ht.hantang.view.BindingPhoneActivity.BindingPhonePage.<anonymous>.<anonymous> (BindingPhoneActivity.kt:274)");
            }
            {
                String value = (String) state.getValue();
                VisualTransformation none = VisualTransformation.Companion_2.getNone();
                long t = Color.Companion.getTransparent_0d7_KjU();
                // Only the third colour argument is given, as transparent; all other colour slots
                // are zero and are left to the defaults mask.
                TextFieldColors colors = TextFieldDefaults.INSTANCE.textFieldColors_dx8h9Zs(
                        0L, 0L, t, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        0L, 0L, 0L, 0L,
                        0L, 0L, 0L, 0L, 0L, 0L, 0L, composer, 384, 0, 48, 2097147
                );

                TextFieldDefaults.INSTANCE.TextFieldDecorationBox(
                        value, innerTextField, true, true,
                        none, interactionSource, false, null,
                        (Function2) ComposableLambdaKt.rememberComposableLambda(
                                1482255346, true,
                                new PayBottomSheetContent(color), composer, 54
                        ),
                        null, null, null,
                        colors, PaddingKt.PaddingValues_0680j_4(Dp.constructor_impl(0)), composer,
                        0x61B6D80 | ((pInt << 3) & 112), 0x6C00, 0xE80
                );
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
