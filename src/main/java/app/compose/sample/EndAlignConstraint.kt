/*
 * Pins a constrained composable to the parent's end edge, vertically centered in the parent.
 */
package app.compose.sample

import androidx.constraintlayout.compose.ConstrainScope

val EndAlignConstraint: ConstrainScope.() -> Unit = {
    end.linkTo(parent.end)
    centerVerticallyTo(parent)
}
