/*
 * Placement callback that passes the given measurables to the ConstraintLayout Measurer, which
 * places them within the current placement scope.
 */
package app.compose.sample

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

internal class MeasurerPlacementLambda(
    private val measurer: Measurer,
    private val placeables: List<Measurable>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(measurer) { scope.performLayout(placeables) }
    }
}
