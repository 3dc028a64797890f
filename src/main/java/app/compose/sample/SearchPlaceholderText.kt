package app.compose.sample

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

@Composable
@JvmName("SearchPlaceholderText")
fun SearchPlaceholderText(textColor: Color) {
    // With maxLines 1 and Ellipsis, text too long for the width is cut and ends in an ellipsis
    // instead of wrapping.
    Text(
        text = "请输入搜索内容",
        modifier = Modifier.fillMaxWidth(),
        color = textColor,
        fontSize = 14.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}
