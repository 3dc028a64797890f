/*
 * Updates or tests a pair of Compose states, and the mode picks the operation. Modes 0 and 5 set
 * the first to true and the second to false, modes 2 and 4 do the reverse, and mode 3 sets both
 * true; these modes return Unit. Mode 1 and every other mode return a Boolean. The states hold
 * Boolean values in all modes except the default test, which reads a String from the first.
 */
package app.ui.main;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleStateAction implements Function0 {

    public final int mode;
    public final MutableState firstState;
    public final MutableState secondState;

    public ToggleStateAction(MutableState firstState, MutableState secondState, int mode) {
        this.mode = mode;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        boolean result = false;
        switch (this.mode) {
            case 0:
                firstState.setValue(Boolean.TRUE);
                secondState.setValue(Boolean.FALSE);
                return unit;
            case 1:
                // True only when the first state is true and the second is false.
                return ((Boolean) firstState.getValue()).booleanValue() && !((Boolean) secondState.getValue()).booleanValue() ? true : result;
            case 2:
                firstState.setValue(Boolean.FALSE);
                secondState.setValue(Boolean.TRUE);
                return unit;
            case 3:
                {
                    Boolean value = Boolean.TRUE;
                    firstState.setValue(value);
                    secondState.setValue(value);
                    return unit;
                }
            case 4:
                firstState.setValue(Boolean.FALSE);
                secondState.setValue(Boolean.TRUE);
                return unit;
            case 5:
                firstState.setValue(Boolean.TRUE);
                secondState.setValue(Boolean.FALSE);
                return unit;
            case 6:
            case 7:
            default:
                // a password of at least four characters plus the confirmation flag
                return ((String) firstState.getValue()).length() >= 4 && ((Boolean) secondState.getValue()).booleanValue() ? true : result;
        }
    }

}
