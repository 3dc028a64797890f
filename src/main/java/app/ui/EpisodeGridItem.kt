/*
 * Renders one episode cell of a lazy grid by looking up the episode at the cell position, aligning
 * it inside a full-width box and drawing it through chooseEpisodeItem with selected or normal
 * backgrounds. The cell counts as selected when the shared currentIndex equals its position.
 * Reading that state during composition means a change to it recomposes the cells. The click
 * handler is given the same currentIndex state.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.ht.hantang.R
import com.ht.hantang.view.InteractiveDramaActivity
import com.welderex.playlet.common.entity.EpisodeBean

class EpisodeGridItem(
    private val episodes: List<EpisodeBean>,
    private val hasDefinition: Boolean,
    private val activity: InteractiveDramaActivity,
    private val currentIndex: MutableIntState
) :
    Function4<LazyGridItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyGridItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        var dirty = changed
        // Each parameter owns two flag bits: the scope uses bits 1–2 and the index uses bits 4–5.
        // When the caller left a pair unset, the value is checked against the composer and marked
        // changed (higher bit) or unchanged (lower bit).
        if (changed and 0b0110 == 0) dirty = dirty or (if (composer.changed(scope)) 0b0100 else 0b0010)
        if (changed and 0b00110000 == 0) dirty = dirty or (if (composer.changed(index)) 0b00100000 else 0b00010000)
        // The body is rebuilt unless the flags show both inputs unchanged and the composer is
        // skipping. In that case skipToGroupEnd in the else branch keeps the previous output.
        if (dirty and 0b10010011 != 0b10010010 || !composer.skipping) {
            val episodeBean = episodes[index]
            val alignment = if(hasDefinition){
                // Applies only when hasDefinition is set: index 4 gives CenterEnd and index 5
                // gives CenterStart. Without it every cell is centred.
                if (index % 2 == 0) Alignment.CenterEnd else Alignment.CenterStart // 偶数项靠右，奇数项靠左
            } else{
                Alignment.Center
            }
            Box(modifier = Modifier.fillMaxWidth(),
                contentAlignment = alignment
            ){
                val isScreenSelected = currentIndex.intValue == index//注意，返回的是itemContent的index，和itemBean的id不是一个概念
                // Keyed on activity, index and episode, so the same handler object survives
                // recompositions and is rebuilt only when one of them changes.
                val onChooseNodeClick = remember(activity, index, episodeBean) {
                    ChooseNodeClick(
                        activity,
                        index,
                        episodeBean,
                        currentIndex
                    )
                }
                chooseEpisodeItem(
                    episodeBean = episodeBean,
                    isScreenSelected = isScreenSelected, //是否是当前选中的选集
                    bgNormal = R.mipmap.d72727272, //未选中的背景色
                    bgSelected = R.mipmap.dff4d68, //选中的背景色
                    bgHorNormal = R.mipmap.d_333333, //横版的
                    bgHorSelected = R.mipmap.dff4d68_f,
                    onChooseNodeClick = onChooseNodeClick
                )
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
