/*
 * Returns trueValue or falseValue, boxed as an Integer, depending on the condition captured at
 * construction. Both variant branches compute the same expression, so variant does not change the
 * result.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ConditionalIntSupplier implements Function0 {
	public final int variant;
	public final boolean condition;
	public final int falseValue;
	public final int trueValue;

	/**
	 * The arguments come in the order condition, trueValue, falseValue, variant, which is not the
	 * order the fields are declared in.
	 */
	public ConditionalIntSupplier(boolean condition, int trueValue, int falseValue, int variant) {
		this.variant = variant;
		this.condition = condition;
		this.trueValue = trueValue;
		this.falseValue = falseValue;
	}

	@Override
	public final Object invoke() {
		int variant = this.variant;
		int falseValue = this.falseValue;
		int trueValue = this.trueValue;
		boolean condition = this.condition;
		switch (variant) {
			case 0:
				return Integer.valueOf(condition ? trueValue : falseValue);
			default:
				return Integer.valueOf(condition ? trueValue : falseValue);
		}
	}
}
