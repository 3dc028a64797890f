/*
 * Places the wrapped placeable at the scope's origin; mode 0 places it absolutely, other modes
 * mirror it in right-to-left layouts.
 */
package app.painter

import androidx.compose.ui.layout.Placeable

class PlacementAction(
    val placeable: Placeable,
    val mode: Int,
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        when (mode) {
            0 -> {
                with(scope) { placeable.place(0, 0) }
            }

            else -> {
                with(scope) { placeable.placeRelative(0, 0) }
            }
        }
    }
}
