/*
 * Renders one title tab showing the string at the given index. The tab is marked selected when
 * that index equals the selected index fixed at construction, and a tap reports the index to
 * onSelect.
 */
package app.draneto

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.compose.sample.TitleTabItem

class TagItemContent(
    private val items: List<String>,
    private val selectedIndex: Int,
    private val onSelect: (Int) -> Unit,
) {
    @Composable
    internal operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or the lookup throws. The selection is a constructor
        // value, so showing a different selection needs a new TagItemContent.
        TitleTabItem(
            modifier = Modifier.height(28.dp).fillMaxWidth(),
            title = items[index],
            selectBgColor = Color(0xFFFF4800),
            tabColor = Color.Black,
            isSelect = selectedIndex == index,
            showUnselectBg = false,
            selectTextColor = Color.White,
            unselectBgColor = Color(0xFFFFE7DC),
            roundedCornerSize = RoundedCornerShape(8.dp),
            onClick = { onSelect(index) }
        )
    }
}
