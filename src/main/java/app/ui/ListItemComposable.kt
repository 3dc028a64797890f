/*
 * Renders one row of either of two lazy containers from a shared untyped list, and kind decides
 * how items, owner and payload are cast on each call.
 */
package app.ui

import android.text.TextUtils
import androidx.compose.runtime.Composable
import app.compose.sample.EpisodeContainer
import com.ht.hantang.view.SearchActivity
import com.welderex.playlet.common.entity.EpisodeBean
import com.welderex.playlet.common.entity.VideoBean

/**
 * 两种列表项：
 *  - kind 0：LazyGrid 中的剧集按钮，owner 为当前剧集，payload 为点击回调
 *  - 其他：LazyList 中的搜索结果项，owner 为 SearchActivity，payload 为搜索词
 */
internal class ListItemComposable(
    private val items: List<Any?>,
    private val owner: Any?,
    private val payload: Any?,
    private val kind: Int,
) {

    @Composable
    operator fun invoke(index: Int) {
        if (kind == 0) {
            // Casts are not checked against kind, so a list, owner or payload of the wrong type
            // throws ClassCastException during composition.
            val episode = items[index] as EpisodeBean
            // Interactive episodes always show 1 instead of their episode number; the selected
            // item is the one whose videoThirdId matches the owner's.
            EpisodeContainer(
                if (episode.isInteractive) 1 else episode.episodeNo,
                selected = TextUtils.equals(episode.videoThirdId, (owner as EpisodeBean).videoThirdId),
                enabled = episode.isLock,
                onClick = { (payload as (EpisodeBean) -> Unit)(episode) },
            )
        } else {
            // Rendering is handed to the activity's own searchResultItem, with the search term
            // passed along for that call.
            val videoBean = items[index] as VideoBean
            (owner as SearchActivity).searchResultItem(
                payload as String,
                videoBean,
            )
        }
    }
}
