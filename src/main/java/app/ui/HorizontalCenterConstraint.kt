/*
 * A constrain block that centers an element horizontally by linking its start and end to the
 * parent's.
 */
package app.ui

import androidx.constraintlayout.compose.ConstrainScope

private object HorizontalCenterConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start, )
        scope.end.linkTo(scope.parent.end, )
    }
}
