package app.draneto

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

/**
 * Modes 0 to 2 return a grid item span built from [value]; mode 3 draws a bottom divider
 * and any other mode a top divider, both in the color packed in [value].
 */
class GridItemSpanAndDivider(private val value: Long, private val mode: Int) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? {
        when (mode) {
            0 -> {
                // toInt keeps only the low 32 bits of value.
                return GridItemSpan(value.toInt())
            }
            1 -> {
                return GridItemSpan(value.toInt())
            }
            2 -> {
                return GridItemSpan(value.toInt())
            }
            3 -> {
                val scope = receiver as DrawScope
                // Drawn at y = size.height, so half of the 1 dp stroke falls outside the bounds.
                val start = Offset(0f, scope.size.height)
                val end = Offset(scope.size.width, scope.size.height)
                val strokeWidth = with(scope) { 1.dp.toPx() }
                // value must hold packed Color bits; toULong reinterprets them without conversion.
                scope.drawLine(Color(value.toULong()), start, end, strokeWidth)
                return Unit
            }
            else -> {
                val scope = receiver as DrawScope
                // The top divider is 0.5 dp, half the width of the bottom one.
                val strokeWidth = with(scope) { 0.5.dp.toPx() }
                val start = Offset(0f, 0f)
                val end = Offset(scope.size.width, 0f)
                scope.drawLine(Color(value.toULong()), start, end, strokeWidth)
                return Unit
            }
        }
    }
}
