/*
 * Turns layout measurements into values for a downstream collector. Compose sizes and constraints
 * become Size2 pixel dimensions, with UndefinedDimension for infinite or unbounded axes. Lazy-list
 * layout info becomes a flag for whether the last item is visible. Inputs that yield no size are
 * dropped instead of emitted.
 */
package app.painter

import size.PixelDimension
import size.Size2
import size.UndefinedDimension
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Constraints
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.roundToInt

// Maps each incoming value according to `mode` and passes the result on to `upstream`.
class LayoutSizeFlow(
    val upstream: FlowCollector<Any?>,
    val mode: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val input = value as Size
                // Sizes below half a pixel (or NaN) are skipped.
                val result = when {
                    // Checked first because Unspecified has NaN components and would otherwise be
                    // dropped by the next test.
                    input == Size.Unspecified -> Size2.ZERO
                    !(input.width >= 0.5f && input.height >= 0.5f) -> null
                    else -> {
                        // roundToInt rounds half up, so 0.5 becomes 1; example: Size(100.4f,
                        // Infinity) emits Size2(PixelDimension(100), UndefinedDimension).
                        val width = if (input.width.isFinite()) {
                            PixelDimension(input.width.roundToInt())
                        } else {
                            UndefinedDimension.INSTANCE
                        }
                        val height = if (input.height.isFinite()) {
                            PixelDimension(input.height.roundToInt())
                        } else {
                            UndefinedDimension.INSTANCE
                        }
                        Size2(width, height)
                    }
                }
                if (result != null) {
                    upstream.emit(result)
                }
            }

            1 -> {
                val constraints = value as Constraints
                // Constraints with a zero maximum on either axis emit nothing.
                val result = if (constraints.isZero) {
                    null
                } else {
                    // Only the maximum is used; example: maxWidth 300 with unbounded height emits
                    // Size2(PixelDimension(300), UndefinedDimension).
                    val width = if (constraints.hasBoundedWidth) {
                        PixelDimension(constraints.maxWidth)
                    } else {
                        UndefinedDimension.INSTANCE
                    }
                    val height = if (constraints.hasBoundedHeight) {
                        PixelDimension(constraints.maxHeight)
                    } else {
                        UndefinedDimension.INSTANCE
                    }
                    Size2(width, height)
                }
                if (result != null) {
                    upstream.emit(result)
                }
            }

            2 -> {
                val info = value as LazyListLayoutInfo
                // An empty list is never at the end, since a null last index differs from -1; the
                // flag is emitted on every layout, repeats included.
                val reachedEnd = info.visibleItemsInfo.lastOrNull()?.index == info.totalItemsCount - 1
                upstream.emit(reachedEnd)
            }

            3 -> {
                val info = value as LazyListLayoutInfo
                val reachedEnd = info.visibleItemsInfo.lastOrNull()?.index == info.totalItemsCount - 1
                upstream.emit(reachedEnd)
            }

            else -> {
                // Null values are dropped; anything else passes through unchanged.
                if (value != null) {
                    upstream.emit(value)
                }
            }
        }
    }
}
