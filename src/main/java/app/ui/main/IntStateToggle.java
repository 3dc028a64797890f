/*
 * A no-argument callback over a shared int state whose mode picks either a write or a test. Modes
 * 0 and 2 set the state to 0, and modes 1, 3 and 5 set it to 1. Mode 4 returns whether the state
 * is negative, and any other mode returns whether it equals 1. Write modes return Unit and test
 * modes return a Boolean.
 */
package app.ui.main;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IntStateToggle implements Function0 {
    public final MutableIntState state;
    public final int mode;

    public IntStateToggle(MutableIntState mutableIntState, int mode) {
        this.mode = mode;
        this.state = mutableIntState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int mode = this.mode;
        // Only the default branch uses this; it stays false unless the state is exactly 1.
        boolean result = false;
        MutableIntState mutableIntState = this.state;
        switch (mode) {
            case 0:
                mutableIntState.setValue(0);
                return unit;
            case 1:
                mutableIntState.setValue(1);
                return unit;
            case 2:
                mutableIntState.setValue(0);
                return unit;
            case 3:
                mutableIntState.setValue(1);
                return unit;
            case 4:
                return Boolean.valueOf(mutableIntState.getIntValue() < 0);
            case 5:
                mutableIntState.setIntValue(1);
                return unit;
            default:
                if (mutableIntState.getIntValue() == 1) {
                    result = true;
                }
                return Boolean.valueOf(result);
        }
    }
}
