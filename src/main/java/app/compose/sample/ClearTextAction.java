/*
 * A Function0 with two behaviours picked by which constructor was used: one clears a text state
 * and reports the empty string, the other resets a boolean state to false and reports that value.
 */
package app.compose.sample;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClearTextAction implements Function0 {

    public final Function1 onValueChange;
    public final MutableState state;
    public final int type;

    /**
     * Parameters in (callback, state) order select the boolean reset, type 1.
     */
    public ClearTextAction(Function1 onValueChange, MutableState state) {
        this.type = 1;
        this.onValueChange = onValueChange;
        this.state = state;
    }

    /**
     * Parameters in (state, callback) order select the text clear, type 0; SearchClearIconContent
     * builds this form.
     */
    public ClearTextAction(MutableState state, Function1 onValueChange) {
        this.type = 0;
        this.state = state;
        this.onValueChange = onValueChange;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                MutableState query2 = this.state;
                query2.setValue("");
                this.onValueChange.invoke("");
                return Unit.INSTANCE;
            default:
                MutableState expanded = this.state;
                Boolean collapsed = Boolean.FALSE;
                expanded.setValue(collapsed);
                // The state is read back, so the callback gets whatever it now holds; getClass
                // throws if that is null.
                Boolean expandedValue = (Boolean) expanded.getValue();
                expandedValue.getClass();
                this.onValueChange.invoke(expandedValue);
                return Unit.INSTANCE;
        }
    }
}
