/*
 * Stretches a composable from the parent's start edge to a reference's start edge, vertically
 * centered on that reference.
 */
package app.compose.sample

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class StartAlignConstraint(private val reference: ConstrainedLayoutReference) : ConstrainScope.() -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.linkTo(
            scope.parent.start,
            reference.start
        )
        // Without fillToConstraints the width would wrap the content and be centered between the
        // two links instead.
        scope.width = Dimension.fillToConstraints
        scope.centerVerticallyTo(reference)
    }
}
