/*
 * Supplies the placement step of a ConstraintLayout-based layout: when invoked inside a placement
 * scope, the measurer positions the given measurables within it.
 */
package app.ui.main

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

internal class ConstraintLayoutPlacement(
    private val measurer: Measurer,
    private val measurables: List<Measurable>
) : (Placeable.PlacementScope) -> Unit {
    override operator fun invoke(layoutScope: Placeable.PlacementScope) {
        with(measurer) { layoutScope.performLayout(measurables) }
    }
}
