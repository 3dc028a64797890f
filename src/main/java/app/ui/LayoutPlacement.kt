/*
 * A placement block that hands the measured children to the constraint-layout measurer, which
 * positions them within the placement scope.
 */
package app.ui

import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

private class LayoutPlacement(private val measurer: Measurer, private val placeables: List<Placeable>, ) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        measurer.performLayout(scope, placeables)
    }
}
