/*
 * Selects the last episode range when the current episode falls inside it, writing that range's
 * index into the shared episode index state.
 */
package app.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import app.util.AppInfo
import com.welderex.playlet.common.entity.EpisodeBean

class EpisodeRangeUpdater(
    private val episodeRange: State<List<String>>,
    private val episode: EpisodeBean,
    private val episodeIndex: MutableIntState
) :
    () -> Unit {
    override fun invoke() {
        // Each range is read as "start-end". An empty list makes last() throw, and a non-numeric
        // part makes toInt() throw.
        val last = episodeRange.value.last().split("-")
        val first = last.first().toInt()
        val last1 = last.last().toInt()
        // Both bounds are inclusive. With last range "21-30", episode 21 or 30 sets the index to
        // lastIndex, while episode 31 leaves it unchanged.
        if (first <= episode.episodeNo && episode.episodeNo <= last1) {
            val indexOf = episodeRange.value.lastIndex
            episodeIndex.intValue = indexOf
        }
    }
}
