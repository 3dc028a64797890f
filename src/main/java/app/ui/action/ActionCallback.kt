package app.ui.action

import androidx.compose.foundation.lazy.LazyListScope
import app.ui.OrderItemSpacerContent

/**
 * One-argument callbacks of the decompiled Compose code, chosen by kind [k] on target [a]:
 * 2 hands the pay sheet's chosen pay type on to the sheet's onSelect ([a]);
 * 7 fills the my-orders list (a LazyListScope) with one order row per item of [a].
 */
class ActionCallback(val a: Any?, val k: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?) {
        when (k) {
            2 -> (a as (Any?) -> Unit)(p)
            7 -> (p as LazyListScope).items((a as List<String>).size) { index -> OrderItemSpacerContent(a)(this, index) }
        }
    }
}
