/*
 * Measures the VideoSeekBar's ConstraintLayout children through the shared Measurer and constraint
 * set, and the layout takes the width and height the solver returns. The state reads at the start
 * and end of measure subscribe the pass to both values, so a change to either one forces a fresh
 * measure and placement.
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

/**
 *   Measure policy of the VideoSeekBar constraint layout
 *
 * @param measurer Measurer
 * */
class VideoSeekBarMeasurePolicy(
	private val state: MutableState<Long>,
	private val measurer: Measurer,
	private val constraintSet: ConstraintSetForInlineDsl,
	private val remeasureState: MutableState<Long>,
) : MeasurePolicy {

	// ConstraintLayout optimization level
	private val flags = 257

	override fun MeasureScope.measure(
		measurables: List<Measurable>,
		constraints: Constraints,
	): MeasureResult {
		// Only the read matters: it makes a write to state invalidate and rerun this measure
		// block.
		state.value

		val layoutResult =
			measurer.performMeasure(
				constraints,
				layoutDirection,
				constraintSet,
				measurables,
				flags,
			)
		// Reading remeasureState here adds it to the tracked inputs, so bumping it forces a new
		// measure.
		remeasureState.value
		return layout(
			width = layoutResult.width,
			height = layoutResult.height,
			placementBlock =
			{
				with(measurer) {
					// Relies on the layout that performMeasure solved earlier in the same pass.
					performLayout(measurables)
				}
			},
		)
	}
}
