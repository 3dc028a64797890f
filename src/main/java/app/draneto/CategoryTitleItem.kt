/*
 * Shows a tag group's category name as a black 16sp heading in a lazy grid cell, with 7.5dp of
 * padding above and below.
 */
package app.draneto

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welderex.playlet.common.entity.TagBean

/**
 * The bean is held so the heading can later be invoked as a composable from inside grid item
 * content.
 */
class CategoryTitleItem(private val tagBean: TagBean) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        Text(tagBean.category, Modifier.padding(vertical = 7.5.dp), Color.Black, fontSize = 16.sp)
    }
}
