/*
 * Wraps a Measurer and its measurables as a placement lambda; invoking it in a PlacementScope
 * makes the measurer lay out those measurables.
 */
package app.compose.sample

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

private class MeasurerPlacement(
  val measurer: Measurer,
  val measurables: List<Measurable>
) :
  (Placeable.PlacementScope) -> Unit {
  override fun invoke(scope: Placeable.PlacementScope) = with(measurer) {
    scope.performLayout(measurables)
  }
}
