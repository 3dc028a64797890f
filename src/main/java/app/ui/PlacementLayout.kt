/*
 * Lets the placement phase delegate to the Measurer: performLayout is an extension on
 * PlacementScope, so with(measurer) is needed to call it.
 */
package app.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

/**
 * 放置阶段由 measurer 对 items 执行布局。
 */
internal class PlacementLayout(
    val measurer: Measurer,
    val items: List<Measurable>,
) : Function1<Placeable.PlacementScope, Unit> {

    override fun invoke(scope: Placeable.PlacementScope) {
        with(measurer) { scope.performLayout(items) }
    }
}
