/*
 * Stateless Compose MeasurePolicy whose whole behaviour lives in its measure override, so every
 * layout pass that uses it goes through that one method.
 */
package com.ht.hantang.page

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

class CommonVipContainerMeasurePolicy : MeasurePolicy {
  override fun MeasureScope.measure(
    measurables: List<Measurable>,
    constraints: Constraints
  ): MeasureResult {
    throw NullPointerException()
  }
}
