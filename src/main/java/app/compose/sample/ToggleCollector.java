/*
 * Collects a flow of booleans and, on each true value, runs an action once when the shared
 * CheckState is checked but not marked visible. The visible flag is set around the action, so the
 * condition cannot hold while it runs. Modes 0 and 1 clear the flag again afterwards, while any
 * other mode leaves it set, so later true values do nothing until something else clears it.
 */
package app.compose.sample;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.FlowCollector;

public final class ToggleCollector implements FlowCollector {

    public final CheckState state;
    public final Function0 action;
    public final int mode;

    public ToggleCollector(CheckState state, Function0 action, int mode) {
        this.mode = mode;
        this.state = state;
        this.action = action;
    }

    public final Object handleChange(
        boolean booleanValue,
        Continuation continuation
    ) {
        Unit unit = Unit.INSTANCE;
        // False values are ignored in every mode.
        if (booleanValue) {

            switch (this.mode) {
                case 0: {
                    CheckState checkState = this.state;
                    if (!checkState.getVisible() && checkState.getChecked()) {
                        checkState.setVisible(true);
                        this.action.invoke();
                        // Not reached if action throws, so visible would then stay true.
                        checkState.setVisible(false);
                    }
                    return unit;
                }
                case 1: {
                    CheckState checkState2 = this.state;
                    if (!checkState2.getVisible() && checkState2.getChecked()) {
                        checkState2.setVisible(true);
                        this.action.invoke();
                        checkState2.setVisible(false);
                    }
                    return unit;
                }
                default: {
                    CheckState checkState3 = this.state;
                    if (!checkState3.getVisible() && checkState3.getChecked()) {
                        checkState3.setVisible(true);
                        this.action.invoke();
                    }
                    return unit;
                }
            }

        }
        return unit;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;

        switch (this.mode) {
            case 0:
                handleChange(((Boolean) obj).booleanValue(), continuation);
                return unit;
            case 1:
                handleChange(((Boolean) obj).booleanValue(), continuation);
                return unit;
            default:
                handleChange(((Boolean) obj).booleanValue(), continuation);
                return unit;
        }
    }
}
