/*
 * Constraint block that places an element before an anchor: with both horizontal links set, it is
 * centred between parent start and anchor start, and preferredWrapContent lets it shrink when that
 * gap is narrow.
 */
package app.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * 水平方向位于父布局 start 与 anchor 的 start 之间，垂直方向以 anchor 居中，宽度为 preferredWrapContent。
 */
internal class StartAlignedConstraint(private val anchor: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        val start = scope.parent.start
        scope.linkTo(start, anchor.start)
        scope.centerVerticallyTo(anchor)
        scope.width = Dimension.preferredWrapContent
    }
}
