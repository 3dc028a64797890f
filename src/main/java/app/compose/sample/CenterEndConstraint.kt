/*
 * Builds a constraint block that pins a layout to its parent's end and centers it vertically on
 * the anchor reference.
 */
package app.compose.sample

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class CenterEndConstraint(val anchor: ConstrainedLayoutReference) :
  (ConstrainScope) -> Unit {
  override fun invoke(scope: ConstrainScope) = with(scope) {
    end linkTo parent.end
    centerVerticallyTo(anchor)
  }
}
