/*
 * One callback with two jobs chosen by kind: 0 lays a list of placeables out in a row, and any
 * other value shifts a graphics layer vertically.
 */
package app.compose.sample

import androidx.compose.animation.core.Animatable
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.Placeable

internal class PlacementOrTranslateLambda(
    private val data: Any,
    private val spacing: Int,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(scope: Any?) {
        when (kind) {
            0 -> {
                val placementScope = scope as Placeable.PlacementScope
                var left = 0
                data as List<Placeable>
                // Every placeable after the first is preceded by a gap of spacing, so widths 10
                // and 20 with spacing 4 give x positions 0 and 14.
                data.forEachIndexed { index, placeable ->
                    if (index > 0) left += spacing
                    with(placementScope) { placeable.placeRelative(left, 0) }
                    left += placeable.width
                }
            }

            else -> {
                data as Animatable<Float, *>
                val graphicsScope = scope as GraphicsLayerScope
                // Twice the spacing plus the animation's current value, so a spacing of 3 and a
                // value of 5 give 11.
                graphicsScope.translationY = spacing * 2f + data.value
            }
        }
    }
}
