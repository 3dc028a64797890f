/*
 * Constraint block that lays a composable exactly over the given reference by linking all four
 * edges to it; the highlighted label's background uses it to sit behind the text.
 */
package app.ui.main

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainToReference(
    private val reference: ConstrainedLayoutReference,
) : (ConstrainScope) -> (Unit) {
    override fun invoke(constrainBlock: ConstrainScope): Unit = with(constrainBlock) {
        start.linkTo(reference.start)
        end.linkTo(reference.end)
        top.linkTo(reference.top)
        bottom.linkTo(reference.bottom)
    }
}
