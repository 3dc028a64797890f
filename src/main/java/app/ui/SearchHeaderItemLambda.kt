/*
 * Draws the fixed heading item of a lazy search list: black 15sp medium-weight text, with 30dp of
 * padding above, 10dp below and none at the sides.
 */
package app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun LazyItemScope.SearchHeaderItemLambda() {
    Text(
            text = "大家都在看",
            modifier = Modifier.padding(start = 0.dp, top = 30.dp, end = 0.dp, bottom = 10.dp),
            color = Color.Black,
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium
    )
}
