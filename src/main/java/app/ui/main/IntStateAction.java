/*
 * A no-argument callback that writes a fixed int into a shared int state, with the mode chosen at
 * construction deciding when. Mode 0 and every mode other than 1 always write, while mode 1 writes
 * only when the state still holds 0.
 */
package app.ui.main;

import androidx.compose.runtime.MutableIntState;

import com.ht.hantang.view.InputVerCodeActivity;
import com.ht.hantang.view.MyMembersActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IntStateAction implements Function0 {
    /**
     * The value written on each invocation; because it never changes, repeated calls in mode 1
     * after the first write change nothing unless something else resets the state to 0.
     */
    public final int value;
    public final MutableIntState state;
    public final int mode;

    public IntStateAction(int value, MutableIntState mutableIntState, int mode) {
        this.mode = mode;
        this.value = value;
        this.state = mutableIntState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int mode = this.mode;
        int value = this.value;
        MutableIntState mutableIntState = this.state;
        switch (mode) {
            case 0:
                mutableIntState.setIntValue(value);
                return unit;
            case 1:
                // Only set the value while the state is still unset
                if (mutableIntState.getIntValue() == 0) {
                    mutableIntState.setIntValue(value);
                }
                return unit;
            default:
                int mDefaultIndex = MyMembersActivity.DEFAULT_INDEX;
                mutableIntState.setIntValue(value);
                return unit;
        }
    }
}
