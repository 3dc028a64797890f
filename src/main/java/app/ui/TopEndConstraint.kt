/*
 * A constrain block that pins an element's top and end edges to the reference's, placing it in
 * that reference's top-end corner.
 */
package app.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class TopEndConstraint(private val reference: ConstrainedLayoutReference, ) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(reference.top, )
        scope.end.linkTo(reference.end, )
    }
}
