/*
 * Provides one Function1 whose behaviour is fixed by the `$case` number given at construction, so
 * a single class serves many different UI callbacks. Each call casts the argument to the type its
 * case expects, throwing ClassCastException on a mismatch. Most cases do nothing more and return
 * Unit; case 10 returns a grid span, 14 a text field's text, 15 a key string, and 27 draws a
 * divider.
 */
package unnamed

import android.webkit.ValueCallback
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.welderex.playlet.common.entity.VideoBean

class UiCallbackLambda(private val `$case`: Int) : Function1<Any?, Any> {

    /**
     * Branches without an early return fall through to the final Unit return.
     */
    override operator fun invoke(p1: Any?): Any {
        when (`$case`) {
            0 -> {
                p1 as String
            }

            1 -> {
                p1 as Int
            }

            2 -> {
                p1 as Int
            }

            3 -> {
                p1 as Float
            }

            4 -> {
                p1 as Int
            }

            5 -> {
                p1 as Float
            }

            6 -> {
                p1 as Int
            }

            7 -> {
                p1 as ValueCallback<*>
            }

            8 -> {
                p1 as Boolean
            }

            9 -> {
                p1 as String
            }

            10 -> {
                p1 as LazyGridItemSpanScope
                // the item spans all three grid columns
                return GridItemSpan(3)
            }

            11 -> {
                p1 as Boolean
            }

            12 -> {
                p1 as Int
            }

            13 -> {
                p1 as KeyboardActionScope
            }

            14 -> {
                // Returns the plain string only, dropping selection and composition.
                val value = p1 as TextFieldValue
                return value.text
            }

            15 -> {
                p1 as Int
                // Builds an item key from the index, e.g. 4 becomes "4_key".
                return "${p1}_key"
            }

            16 -> {
                p1 as Int
            }

            17 -> {
                p1 as Boolean
            }

            18 -> {
                p1 as Boolean
            }

            19 -> {
                p1 as Int
            }

            20 -> {
                p1 as Boolean
            }

            21 -> {
                p1 as Int
            }

            22 -> {
                p1 as Boolean
            }

            23 -> {
                p1 as Int
            }

            24 -> {
                p1 as Int
            }

            25 -> {
                p1 as VideoBean
            }

            26 -> {
                p1 as VideoBean
            }

            27 -> {
                // thin black divider along the bottom edge
                val line = p1 as DrawScope
                val dividerColor = Color.Black
                // Holds the stroke width: 0.5dp in pixels, e.g. 1px at density 2.
                val verticalOffset = with(line) { 0.5.dp.toPx() }
                // Half the stroke, used to lift the line's centre so the whole stroke stays inside
                // the bottom edge; with a 1px stroke on a 100px-tall area the line sits at y =
                // 99.5.
                val horizontalOffset = verticalOffset / 2

                line.drawLine(
                    color = dividerColor,
                    start = Offset(0f, line.size.height - horizontalOffset),
                    end = Offset(line.size.width, line.size.height - horizontalOffset),
                    strokeWidth = verticalOffset
                )
            }

            28 -> {
                p1 as String
            }

            else -> {
                // Any `$case` above 28 or below 0 lands here.
                p1 as String
            }
        }
        return Unit
    }
}
