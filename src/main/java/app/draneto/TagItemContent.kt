package app.draneto

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.compose.sample.CommonCompose

class TagItemContent(
    private val items: List<String>,
    private val selectedIndex: Int,
    private val onSelect: (Int) -> Unit,
) {
    /**
     * Renders one tab. Selection is decided by index equality, and a click reports the index, so
     * items and selectedIndex must use the same ordering.
     */
    @Composable
    internal operator fun invoke(scope: LazyItemScope, index: Int) {
        // items[index] throws if index is outside the list.
        CommonCompose.TitleTabItem(
            modifier = Modifier.height(28.dp).fillMaxWidth(),
            title = items[index],
            tabBg = Color(0xFFFF4800),
            textColor = Color.Black,
            selected = selectedIndex == index,
            showBorder = false,
            textColorSelected = Color.White,
            tabBgSelected = Color(0xFFFFE7DC),
            shape = RoundedCornerShape(8.dp),
            onClick = { onSelect(index) }
        )
    }
}
