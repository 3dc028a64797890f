/*
 * Zero-argument action whose behaviour depends on kind. Kind 0 treats target as a text state and
 * returns a boxed Compose colour. Any other kind treats target as a one-argument callback and
 * calls it with true.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ColorOrDismissAction implements Function0 {
    public final Object target;
    public final int kind;

    public ColorOrDismissAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // A target of the wrong type for the kind fails with ClassCastException at this
                // cast.
                MutableState state = (MutableState) target;
                // The D3.o_2.a0 result on the current text picks the first colour literal when it
                // holds and the second otherwise.
                long l = D3.o_2.a0((CharSequence) state.getValue()) ? 2164230689L : 4294937121L;
                return Color.box_impl(ColorKt.Color(l));
            }
            default: {
                Function1 onDismiss = (Function1) target;
                // Always passes true; the callback's return value is ignored.
                onDismiss.invoke(true);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
