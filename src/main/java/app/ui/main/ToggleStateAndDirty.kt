/*
 * Flips a boolean state and marks the inline constraint set as known dirty, so its constraints are
 * treated as changed afterwards.
 */
package app.ui.main

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class ToggleStateAndDirty(
    private val state: MutableState<Boolean>,
    private val props: ConstraintSetForInlineDsl
) : Function0<Unit> {
    override fun invoke() {
        state.value = !state.value;
        props.knownDirty = true
    }
}
