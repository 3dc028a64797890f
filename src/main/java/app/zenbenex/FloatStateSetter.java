/*
 * One-argument lambda that unboxes a Float and stores it in a MutableFloatState, returning Unit.
 */
package app.zenbenex;

import kotlin.Unit;
import app.ui.PlayDetailsComposables;

import androidx.compose.runtime.MutableFloatState;

import kotlin.jvm.functions.Function1;

public final class FloatStateSetter implements Function1 {
    public final int flags;
    public final MutableFloatState callback;

    public FloatStateSetter(MutableFloatState mutableFloatState, int n) {
        this.flags = n;
        this.callback = mutableFloatState;
    }

    @Override
    public final Object invoke(Object value) {
        Unit unitCompat = Unit.INSTANCE;
        // Unboxing happens before the switch, so a null or non-Float argument throws whichever
        // flag is set.
        float floatValue = (Float) value;
        // Both flag branches write the same value to the state.
        switch (this.flags) {
            case 0: {
                this.callback.setFloatValue(floatValue);
                break;
            }
            default: {
                float f = PlayDetailsComposables.tabWidth;
                this.callback.setFloatValue(floatValue);
            }
        }
        return unitCompat;
    }
}
