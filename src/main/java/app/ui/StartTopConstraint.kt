package app.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/**
 * Pins to the parent's top-start corner; no end or bottom link is set.
 */
object StartTopConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start, margin = 15.dp) // start 到 parent start 距离 15
            top.linkTo(parent.top, 23.dp) // top 到 parent top 距离 23
        }
    }
}
