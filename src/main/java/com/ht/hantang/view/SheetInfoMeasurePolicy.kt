/*
 * Layout policy that runs a ConstraintLayout Measurer against an inline constraint set. It reads
 * two states around the measure pass so that a change to either one triggers a remeasure. It takes
 * the measured width and height as its own size and hands placement to MeasurePlacer.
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
import app.ui.MeasurePlacer

class SheetInfoMeasurePolicy(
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
        // Computes the size and child positions from the incoming constraints and the current
        // layout direction, so right-to-left locales are laid out mirrored.
        val measureResult = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            layoutFlags
        )
        endState.value

        // Placement runs after this measure pass. MeasurePlacer gets the same measurer that
        // performMeasure has just run, along with the same measurables.
        return layout(
            measureResult.width,
            measureResult.height,
            placementBlock = MeasurePlacer(measurer, measurables)
        )

    }
}
