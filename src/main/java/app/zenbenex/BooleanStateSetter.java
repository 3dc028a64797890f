/*
 * Kotlin one-argument lambda whose flags value picks how a MutableState of Boolean and a callback
 * react to an event; every branch ends by calling seekCallback and returns Unit.
 */
package app.zenbenex;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.ui.PlayDetailsComposables;

import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;

import kotlin.jvm.functions.Function1;

public final class BooleanStateSetter implements Function1 {
    public final int flags;
    public final Function1 seekCallback;
    public final MutableState callback;

    public BooleanStateSetter(Function1 function1, MutableState mutableState, int n) {
        this.flags = n;
        this.seekCallback = function1;
        this.callback = mutableState;
    }

    @Override
    public final Object invoke(Object value) {
        Unit unitCompat = Unit.INSTANCE;
        // Cases 0 and 1 write the new value into the state before calling back, so the callback
        // sees the updated state; a non-Boolean argument fails the cast.
        switch (this.flags) {
            case 0: {
                Boolean checked = (Boolean) value;
                checked.booleanValue();
                this.callback.setValue((Object) checked);
                this.seekCallback.invoke((Object) checked);
                break;
            }
            case 0x1: {
                Boolean localBoolean = (Boolean) value;
                localBoolean.booleanValue();
                float f = PlayDetailsComposables.tabWidth;
                this.callback.setValue((Object) localBoolean);
                this.seekCallback.invoke((Object) localBoolean);
                break;
            }
            // Keyboard-action branch: nothing is stored, and the current state value is forwarded
            // as is.
            case 0x2: {
                KeyboardActionScope keyboardActionScope = (KeyboardActionScope) value;
                Intrinsics.checkNotNullParameter(keyboardActionScope, "$this$KeyboardActions");
                this.seekCallback.invoke(this.callback.getValue());
                break;
            }
            // Any other flag treats the argument as a tap Offset, ignores its position, forces the
            // state to true and forwards the value read back, so the callback receives true.
            default: {
                Offset offset = (Offset) value;
                this.callback.setValue((Object) true);
                Boolean current = (Boolean) this.callback.getValue();
                current.booleanValue();
                this.seekCallback.invoke(current);
            }
        }
        return unitCompat;
    }
}
