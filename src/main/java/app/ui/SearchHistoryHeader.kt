/*
 * Draws the header row of a lazy search-history list. The title sits on the left and a clear icon
 * on the right, spread apart by SpaceBetween. Tapping the icon runs ClearHistoryAction on the
 * history list the class holds. The row is a LazyItemScope extension, so it is called from inside
 * a lazy list item.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.noRippleClickable as click
import com.ht.hantang.R

class SearchHistoryHeader(private val history: SnapshotStateList<String>) {
    @Composable
    fun LazyItemScope.invoke() {
        Row(
            Modifier.fillMaxWidth(),
            Arrangement.SpaceBetween,
            Alignment.CenterVertically
        ) {
            Text(
                "历史搜索",
                Modifier.padding(top = 10.dp),
                Color.Black,
                fontSize = 14.sp
            )
            // Remembering the action keyed on history reuses one ClearHistoryAction until a
            // different list instance is passed in.
            Image(
                painterResource(R.mipmap.search_ic_clear), null,
                Modifier
                    .size(14.5.dp)
                    .click(remember(history) { ClearHistoryAction(history) })
            )
        }
    }
}
