/*
 * Draws one tab title in a horizontal tab strip and wires its click to a LaunchListLoader. A tab
 * is highlighted when the shared currentIndex equals its position. The loader receives that same
 * index state along with the list state, tab list, view models, activity and pending sub-activity
 * result, so clicking and highlighting work on one shared state.
 */
package app.ui

import android.content.Intent
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.compose.sample.CommonCompose
import com.ht.hantang.R
import com.ht.hantang.view.MineCommonListActivity
import com.ht.hantang.viewmodel.SquareViewModel
import com.ht.hantang.viewmodel.UserViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class TabItemContent(
    private val currentIndex: MutableIntState,
    private val labelledTabs: List<LabelledTab>,
    private val tabMinWidth:Long,
    private val coroutineScope: CoroutineScope,
    private val listState: LazyListState,
    private val mutableList: SnapshotStateList<LabelledTab>,
    private val subActivityResult: Ref.ObjectRef<Pair<Int, Intent?>?>,
    private val activity: MineCommonListActivity,
    private val currentTab: LabelledTab,
    private val userVm:UserViewModel,
    private val userVmSquare:SquareViewModel,
    private val result : State<Boolean?>,
) : Function4<String, Int, Composer, Int, Unit> {
    /**
     * item is the tab's title text and index is its position in the strip, used both for selection
     * and for edge padding.
     */
    override fun invoke(item: String, index: Int, composer: Composer, changed1: Int) {
        // Uses the same two-bit flag scheme as the other row builders: title in bits 1–2 and index
        // in bits 4–5. Each is compared with the composer when the caller left its pair unset.
        var changed = if (changed1 and 0b0110 == 0) changed1 or if (composer.changed(item)) 0b0100 else 0b0010 else changed1
        if (changed1 and 0b00110000 == 0) changed = changed or (if (composer.changed(index)) 0b00100000 else 0b00010000)
        if (changed and 0b10010011 != 0b10010010 || !composer.skipping) {
            // Reading intValue during composition makes each tab recompose when currentIndex
            // changes, so only the matching tab shows as selected.
            val isCurrent = currentIndex.intValue == index
            // Edge padding example with three tabs: index 0 gets 15 dp at the start, index 2 gets
            // 15 dp at the end and index 1 gets none. A lone tab gets both. A new LaunchListLoader
            // is built on every composition of this tab because it is not remembered.
            CommonCompose.TitleTabItem(
                modifier = Modifier
                    .height(27.dp)
                    .padding(
                        start = if (index == 0) 15.dp else 0.dp,
                        end = if (index == labelledTabs.lastIndex) 15.dp else 0.dp //最后一个，末端留个间隔
                    ),
                title = item,
                textColor = Color.Black,
                bubbleColor = colorResource(R.color.color727272), //气泡的背景色(底遮色)
                isSelect = isCurrent,
                tabMinWidth = tabMinWidth,
                onClick = LaunchListLoader(
                    coroutineScope,
                    listState,
                    index,
                    currentIndex,
                    mutableList,
                    subActivityResult,
                    activity,
                    currentTab,
                    userVm,
                    userVmSquare,
                    result,
                )
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
