package app.draneto

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Mode 0 stores the selected item in a [MutableState]; any other mode centers
 * the constrained element vertically on a [ConstrainedLayoutReference].
 */
class SelectItemCallback(private val target: Any?, private val mode: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (mode) {
            0 -> {
                // Mode 0 needs a String argument and a MutableState<String> target; anything else
                // throws ClassCastException.
                val selectedItem = arg as String
                @Suppress("UNCHECKED_CAST")
                (target as MutableState<String>).value = selectedItem
            }
            else -> {
                // Every non-zero mode needs a ConstrainScope argument and a
                // ConstrainedLayoutReference target.
                val scope = arg as ConstrainScope
                scope.centerVerticallyTo(target as ConstrainedLayoutReference)
            }
        }
    }
}
