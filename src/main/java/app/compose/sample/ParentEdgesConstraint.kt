/*
 * Constraint block that links a layout's start, top and bottom edges to its parent and leaves the
 * end edge unlinked.
 */
package app.compose.sample

import androidx.constraintlayout.compose.ConstrainScope

/**
 * 对象：父容器边缘约束
 */
private object ParentEdgesConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
