/*
 * Draws one list row as an OrderItem followed by a 15 dp spacer, so every row, the last one
 * included, ends with that gap.
 */
package app.ui

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * 概述：订单与分隔
 */
class OrderItemSpacerContent(
    private val items: List<String>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must be in 0 until items.size, or this lookup throws.
        val itemKey: String = items[index]
        OrderItem()
        Spacer(modifier = Modifier.height(15.dp))
    }
}
