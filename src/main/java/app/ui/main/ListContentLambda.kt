package app.ui.main

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import app.compose.sample.CheckState

/**
 * The content of PaginatedLazyColumn's list (kind 5, the only kind it builds): [header] when given,
 * then one item per entry of [items], drawn by [item]. [headers] and [state] are what the list was
 * built with; no caller passes header entries (PageLambda's kind 5 draws them as a banner).
 */
class LazyListContentLambda(
    val headers: List<Any>,
    val items: List<Any>,
    val state: CheckState,
    val item: @Composable LazyItemScope.(Any) -> Unit,
    val kind: Int,
    val header: (@Composable () -> Unit)? = null,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        header?.let { scope.item { it() } }
        scope.items(items) { item(it) }
    }
}
