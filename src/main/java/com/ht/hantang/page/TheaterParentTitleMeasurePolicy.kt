/*
 * Sizes a ConstraintLayout from an inline constraint set. The Measurer measures all children
 * within the incoming constraints and layout direction, that size becomes this layout's size, and
 * placement is handed to ConstraintLayoutPlacement with the same measurer and children.
 */
package com.ht.hantang.page

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer
import app.ui.main.ConstraintLayoutPlacement

class TheaterParentTitleMeasurePolicy(
  val titleState: MutableState<*>,
  val measurer: Measurer,
  val constraintSet: ConstraintSetForInlineDsl,
  val contentState: MutableState<*>
) : MeasurePolicy {
  val flags = 257

  override fun MeasureScope.measure(
    measurables: List<Measurable>,
    constraints: Constraints
  ): MeasureResult {
    // Reading both states here and discarding the values subscribes this measure pass to them, so
    // a change to either one forces a remeasure.
    titleState.value
    val it =
      measurer.performMeasure(
        constraints,
        layoutDirection,
        constraintSet,
        measurables,
        flags
      )
    contentState.value
    return layout(
      it.width,
      it.height,
      placementBlock = ConstraintLayoutPlacement(measurer, measurables)
    )
  }
}
