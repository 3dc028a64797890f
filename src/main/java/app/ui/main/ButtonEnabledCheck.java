/*
 * Evaluates one of two enable rules over a shared state and counter on each invoke and returns a
 * Boolean, with kind choosing the rule.
 */
package app.ui.main;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class ButtonEnabledCheck implements Function0 {


    public final MutableState state;
    public final MutableIntState count;

    public final int kind;

    public ButtonEnabledCheck(MutableState state, MutableIntState count, int kind) {


        this.kind = kind;
        this.state = state;
        this.count = count;
    }

    @Override
    public final Object invoke() {

        Boolean result = false;
        switch (this.kind) {
            case 0:
                // Kind 0 is true only when count is positive and state holds true, e.g. count 2
                // with true gives true and count 0 gives false.
                result = this.count.getIntValue() > 0 && (((Boolean) this.state.getValue()).booleanValue());
                return result;

            default:

                // Any other kind is true when state holds any non-null value and count is exactly
                // 0.
                Object obj = this.state.getValue();
                if (obj != null && this.count.getIntValue() == 0) {
                    result = true;
                }


                return result;
        }
    }
}
