/*
 * Pins a fixed 59×29 dp element to the parent's end with a 15 dp margin and centres it vertically.
 * Being a singleton object, one instance serves every use.
 */
package app.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object EndCenterConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            end.linkTo(parent.end, margin = 15.dp) // end 到 parent end 距离 15
            centerVerticallyTo(parent) // 中心到 parent 中心
            width = Dimension.value(59.dp)
            height = Dimension.value(29.dp)
        }
    }
}
