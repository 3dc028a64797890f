/*
 * Measures children with a ConstraintLayout Measurer against an inline constraint set, reading two
 * states so that changes to either one cause a remeasure. It sizes itself to the measured result
 * and places the children directly through the measurer. This differs from SheetInfoMeasurePolicy
 * only in doing the placement itself rather than through MeasurePlacer.
 */
package com.ht.hantang.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

class TvInfoMeasurePolicy(
    private val startState: MutableState<*>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val endState: MutableState<*>

) : MeasurePolicy {

    private val layoutFlags = (257)
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // 读取状态，使其变化时重新测量
        startState.value
        // Size and child positions come from the incoming constraints and the current layout
        // direction.
        val measureResult = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            layoutFlags
        )
        endState.value

        return layout(
            measureResult.width,
            measureResult.height
        ) {
            // performLayout places each measurable at the position computed by the preceding
            // performMeasure on this same measurer, so it depends on measure having run first.
            with(measurer) {
                performLayout(measurables)
            }
        }

    }
}
