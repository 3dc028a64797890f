/*
 * Draws one row of a grouped episode list: an optional time-group heading, then the shared list
 * item, then a 12 dp gap. Headings appear only for the history tab. There a heading is printed at
 * the first row and wherever the row's isRecently differs from the previous entry in
 * baseListBean's body. Selection comes from outside: the state held in selectedItemList and the
 * selectedItems list are passed straight to each item.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.sample.CommonCompose
import com.welderex.playlet.common.entity.BaseListBean
import com.welderex.playlet.common.entity.EpisodeBean
import kotlin.jvm.internal.Ref

class EpisodeGroupContent(
    private val tab: LabelledTab,
    private val selectedItemList: Ref.ObjectRef<Any?>,
    private val selectedItems:SnapshotStateList<Any>,
    private val baseListBean:State<BaseListBean?>
) : Function4<Int, EpisodeBean, Composer, Int, Unit> {
    override fun invoke(iGroup: Int, item: EpisodeBean, composer: Composer, changed1: Int) {
        // Position flags use bits 1–2 and episode flags bits 4–5. Bit 6 of the incoming flags
        // decides whether the episode is compared by equality (changed) or by identity
        // (changedInstance).
        var changed = if (changed1 and 0b0110 == 0) changed1 or if (composer.changed(iGroup)) 0b0100 else 0b0010 else changed1
        if (changed1 and 0b00110000 == 0) {
            val itemChanged = if (changed1 and 0b01000000 == 0) composer.changed(item) else composer.changedInstance(item)
            changed = changed or (if (itemChanged) 0b00100000 else 0b00010000)
        }
        // The row skips only when both inputs are flagged unchanged and the composer allows
        // skipping.
        if (changed and 0b10010011 != 0b10010010 || !composer.skipping) {
            // Keying by item.id ties this row's remembered state to the episode rather than to its
            // position. Inserting or reordering rows therefore does not hand one episode's state
            // to another.
            key(item.id) {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    if (tab == HistoryTab.HISTORY) {
                        // The first row always gets a heading because it has no predecessor to
                        // compare with.
                        if (iGroup == 0){
                            Text(
                                text = if (item.isRecently) "一周内" else "更早",
                                modifier = Modifier.padding(
                                    start = 13.dp,
                                ),
                                color = Color.Black, fontSize = 14.sp, fontWeight = FontWeight.Bold
                            )
                            Spacer(modifier = Modifier.height(12.dp))
                        }
                        // 与上一项的时间分组不同时显示分组标题
                        if (iGroup - 1 >= 0) {
                            // The previous entry is looked up in baseListBean's body, so iGroup
                            // must index that same list. For isRecently values true, true, false,
                            // rows 0 and 2 get headings and row 1 gets none.
                            val prevIsRecently = ((baseListBean.value as BaseListBean).body.get(iGroup-1) as EpisodeBean).isRecently
                            val curIsRecently = item.isRecently
                            if (prevIsRecently != curIsRecently){
                                Text(
                                    text = if (curIsRecently) "一周内" else "更早",
                                    modifier = Modifier.padding(
                                        start = 13.dp,
                                    ),
                                    color = Color.Black, fontSize = 14.sp, fontWeight = FontWeight.Bold
                                )
                                Spacer(modifier = Modifier.height(12.dp))
                            }
                        }
                    }

                    // selectedItemList.element is cast to MutableState<Boolean>, so that reference
                    // must already hold such a state before rows are drawn.
                    CommonCompose.MineCommonListItem(item, selectedItemList.element as MutableState<Boolean>, selectedItems, tab)

                    Spacer(modifier = Modifier.height(12.dp))
                }
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
