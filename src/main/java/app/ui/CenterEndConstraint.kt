/*
 * Constraint block for a ConstraintLayout element that fixes only its end edge and vertical
 * position, leaving start and size unset.
 */
package app.ui

import androidx.constraintlayout.compose.ConstrainScope

/**
 * end 连接到父布局 end，并在父布局内垂直居中。
 */
internal class CenterEndConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(scope.parent.end)
        scope.centerVerticallyTo(scope.parent)
    }
}
