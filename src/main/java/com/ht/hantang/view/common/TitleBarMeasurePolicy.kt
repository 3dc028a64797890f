/*
 * Solves the title bar's constraint set with the supplied Measurer and reports the solved size as
 * the layout's size, placing children during the placement phase. Because state and remeasureState
 * are read inside measure, a write to either one triggers remeasurement.
 */
package com.ht.hantang.view.common

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

class TitleBarMeasurePolicy(
	private val state: MutableState<Long>,
	private val measurer: Measurer,
	private val constraintSet: ConstraintSetForInlineDsl,
	private val remeasureState: MutableState<Long>,
) : MeasurePolicy {
	// ConstraintLayout optimization level
	private val flags = 257

	override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
		// The result is unused; the read exists so that Compose tracks this state for this measure
		// pass.
		state.value

		val layoutResult =
			measurer.performMeasure(
				constraints = constraints,
				layoutDirection = layoutDirection,
				constraintSet = constraintSet,
				measurables = measurables,
				optimizationLevel = flags,
			)
		// A later write to remeasureState also invalidates this measurement because the value is
		// read here.
		remeasureState.value
		return layout(
			width = layoutResult.width,
			height = layoutResult.height,
			placementBlock =
			{
				with(measurer) {
					// Lays children out at the positions computed by the preceding performMeasure
					// call.
					performLayout(measurables)
				}
			},
		)
	}
}
