/*
 * Draws one lazy grid cell, and the mode decides how the list entry at index and the extra value
 * are read. Mode 0 draws a filter option selected through a string state, mode 1 a clickable
 * video, and mode 2 a cash-out menu entry. Any other mode passes the raw entry to a composable
 * given as extra. If mode, extra and list do not match, the casts throw.
 */
package app.draneto

import android.content.Context
import android.text.TextUtils
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.compose.sample.VideoItem
import com.ht.hantang.view.cashout.CashOutActivity
import com.welderex.playlet.common.entity.CashOutMenuBean
import com.welderex.playlet.common.entity.VideoBean

class GridItemRenderer(private val extra: Any?, private val mode: Int, private val list: List<*>) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        when (mode) {
            0 -> {
                val item = list[index] as String
                val selectedState = extra as MutableState<String>
                // TextUtils.equals counts two nulls as equal and otherwise compares content.
                val selected = TextUtils.equals(selectedState.value, item)
                // This is remembered without keys, so the callback keeps the first state object it
                // saw; mode 0 writes the tapped string into that state.
                val onSelect = remember { SelectItemCallback(selectedState, 0) }
                FilterOptionItem(text = item, selected = selected, onSelect = onSelect)
            }
            1 -> {
                val bean = list[index] as VideoBean
                val context = extra as Context
                // The key is context and bean, so a cell that gets a different bean also gets a
                // new handler.
                val onClick = remember(context, bean) { VideoClickHandler(context, bean) }
                VideoItem(Modifier, false, bean = bean, textColor = Color.Black, onClick = onClick)
            }
            2 -> {
                val bean = list[index] as CashOutMenuBean
                val activity = extra as CashOutActivity
                // The selected index depends on which cash-out tab is active
                val selected = if (activity.selectedTab.intValue == 0) {
                    // Tab 0 is checked against firstTabSelectedIndex, and any other tab value
                    // against secondTabSelectedIndex.
                    activity.firstTabSelectedIndex.intValue == index
                } else {
                    activity.secondTabSelectedIndex.intValue == index
                }
                // The key is activity and index, so each menu cell keeps its own click action.
                val onClick = remember(activity, index) { IndexedClickAction(activity, index, 1) }
                activity.MenuItem(bean, selected, onClick)
            }
            else -> {
                val item = list[index]
                (extra as @Composable (Any?) -> Unit)(item)
            }
        }
    }
}
