/*
 * Constraint block that pins a composable's four edges to the parent's matching edges, which
 * centres it; one shared instance is reused.
 */
package app.ui.main

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal class ConstrainToParent : (ConstrainScope) -> (Unit) {
    override fun invoke(constrainBlock: ConstrainScope): Unit = with(constrainBlock) {
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
        // Wraps its content but can shrink to fit between the linked edges.
        width = Dimension.preferredWrapContent
    }

    companion object {
        val instance: (ConstrainScope) -> (Unit) = ConstrainToParent()
    }
}
