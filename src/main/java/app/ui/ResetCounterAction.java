/*
 * An action that sets the counter state to 3 and then runs the wrapped action. Both
 * switching_field branches do exactly this, so the counter is always written first.
 */
package app.ui;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetCounterAction implements Function0 {
	public final Function0 action;
	public final MutableIntState counter;
	public final int switching_field;

	public ResetCounterAction(Function0 action, MutableIntState counter, int switchingField) {
		this.switching_field = switchingField;
		this.action = action;
		this.counter = counter;
	}

	@Override
	public final Object invoke() {
		Unit unit = Unit.INSTANCE;
		int variant = this.switching_field;
		Function0 action = this.action;
		MutableIntState counter = this.counter;
		switch (variant) {
			case 0:
				// Because the counter is set first, the action sees 3 if it reads the counter
				// while it runs.
				counter.setIntValue(3);
				action.invoke();
				return unit;
			default:
				counter.setIntValue(3);
				action.invoke();
				return unit;
		}
	}
}
