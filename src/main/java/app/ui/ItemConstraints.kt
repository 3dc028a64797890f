/*
 * Constraint block for a wrap-content item placed 15 dp right of targetRef and vertically centred
 * on it. Its end follows visibleState: when true it reaches to the parent's end, otherwise it
 * stops 5 dp before fallbackRef.
 */
package app.ui

import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ItemConstraints(
    private val targetRef: ConstrainedLayoutReference,
    private val fallbackRef: ConstrainedLayoutReference,
    private val visibleState: State<Boolean>,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(targetRef.end, 15.dp)
        scope.end.linkTo(
            if (visibleState.value) scope.parent.end else fallbackRef.start,
            5.dp
        )
        scope.top.linkTo(targetRef.top)
        scope.bottom.linkTo(targetRef.bottom)
        // Lets the width shrink to fit between the start and end links.
        scope.width = Dimension.preferredWrapContent
    }
}
