/*
 * Supplies a bottom padding as a boxed Dp: 82 when enabled is true, state holds false and hidden
 * is false, and 0 otherwise.
 */
package app.ui.main;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;

public final class BottomPaddingDp implements Function0 {
    public final boolean enabled;
    public final MutableState state;
    public final boolean hidden;

    public BottomPaddingDp(boolean enabled, MutableState webPlayFailState, boolean visMode) {
        this.enabled = enabled;
        this.state = webPlayFailState;
        this.hidden = visMode;
    }


    @Override
    public final Object invoke() {
        // state must hold a Boolean, and any single failing condition, such as hidden being true,
        // yields 0.
        return Dp.box_impl(Dp.constructor_impl(enabled && !((Boolean) state.getValue()).booleanValue() && !hidden ? 82 : 0));

    }

}
