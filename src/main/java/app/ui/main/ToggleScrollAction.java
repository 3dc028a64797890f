/*
 * Runs a caller-supplied callback, and for kind 1 first flips a Boolean MutableState. Which
 * constructor is used fixes kind: (callback, state) gives 0 and (state, callback) gives 1.
 */
package app.ui.main;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ToggleScrollAction implements Function0 {
    public final int kind;
    public final Function0 callback;
    public final MutableState state;

    public ToggleScrollAction(Function0 function0, MutableState mutableState) {
        this.kind = 0;
        this.callback = function0;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        Function0 function0 = this.callback;
        MutableState mutableState = this.state;
        switch (i) {
            case 0:
                // Kind 0 leaves the state as it is; it only runs the callback and then checks a
                // message string built from the state.
                function0.invoke();
                Intrinsics.checkNotNullParameter("isScrollEnabled = " + mutableState, "msg");
                return unit;
            default:
                // The flip happens before the callback runs, so the callback reads the new value:
                // true becomes false, then the callback runs. The state must hold a non-null
                // Boolean.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                function0.invoke();
                return unit;
        }
    }

    public ToggleScrollAction(MutableState mutableState, Function0 function0) {
        this.kind = 1;
        this.state = mutableState;
        this.callback = function0;
    }
}
