/*
 * A reusable constrain block that pins all four edges of the constrained element to the matching
 * edges of the given reference, so the element overlays it.
 */
package app.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class FillParentConstraint(private val reference: ConstrainedLayoutReference, ) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(reference.top, )
        scope.bottom.linkTo(reference.bottom, )
        scope.start.linkTo(reference.start, )
        scope.end.linkTo(reference.end, )
    }
}
