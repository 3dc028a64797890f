/*
 * Shows search tags as white pill-shaped chips that wrap across rows inside one lazy list item.
 * Tags come from a snapshot state list, so the chips change when the list does. Tapping a chip
 * passes the shared search text state, the tapped tag and the activity to a UiEventAction.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.ht.hantang.R
import com.ht.hantang.view.SearchActivity

import app.ui.main.UiEventAction

/// 在搜索页面展示标签的条目
class SearchTagsItem(
    // 标签集合
    val tags: SnapshotStateList<String>,
    // 搜索文本
    val searchText: MutableState<String>,
    // 当前搜索页面Activity对象
    val activity: SearchActivity
) {
    /**
     * Declared as an operator extension on LazyItemScope, so an instance can be called like a
     * function from within a lazy item scope. FlowRow needs the experimental layout opt-in.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun LazyItemScope.invoke() {
        // The 11dp vertical spacing separates wrapped rows, and each chip's end padding makes the
        // gap between chips in a row.
        FlowRow(
            modifier = Modifier
                .padding(top = 15.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(11.dp)
        ) {
            // Reading the state list during composition subscribes to it, so adding or removing a
            // tag recomposes the row.
            tags.forEach {
                // Modifier order matters here. The end padding comes before the background, so it
                // stays outside the white circle and forms the gap. The 13dp horizontal padding
                // sits inside the background and pads the text, and clickable is applied inside
                // it, so the gap does not respond to taps.
                Text(
                    text = it,
                    modifier = Modifier
                        .padding(end = 11.dp)
                        .background(Color.White, CircleShape)
                        .padding(horizontal = 13.dp)
                        .clickable(
                            onClick = remember(searchText, it, activity) {
                                // Keyed on the search text, the tag and the activity, remember
                                // keeps one UiEventAction per chip across recompositions and
                                // builds a new one only when a key changes. Its invoke reference
                                // is the click handler.
                                UiEventAction(
                                    searchText,
                                    it,
                                    activity,
                                    10
                                )
                            }::invoke
                        ),
                    color = colorResource(R.color.color_253160),
                    fontSize = 13.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }
}
