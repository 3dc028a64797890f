/*
 * Builds a constraint block that stretches a layout horizontally between two references: its start
 * follows startAnchor's end, and its end follows endAnchor's start.
 */
package app.compose.sample

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class BetweenConstraint(
  val startAnchor: ConstrainedLayoutReference,
  val endAnchor: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
  override fun invoke(scope: ConstrainScope) = with(scope) {
    start linkTo startAnchor.end
    end linkTo endAnchor.start
    width = Dimension.fillToConstraints
  }
}
