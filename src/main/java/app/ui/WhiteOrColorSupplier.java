/*
 * Supplies a boxed Compose Color: the fixed color built from the long constant when selected is
 * true, and white otherwise.
 */
package app.ui;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import kotlin.jvm.functions.Function0;

public final class WhiteOrColorSupplier implements Function0 {
	public final boolean selected;

	public WhiteOrColorSupplier(boolean selected) {
		this.selected = selected;
	}

	@Override
	public final Object invoke() {
		return Color.box_impl(this.selected ? ColorKt.Color(4294632608L) : Color.Companion.getWhite_0d7_KjU());
	}
}
