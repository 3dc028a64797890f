/*
 * Renders a lazy-list item for a given index by handing videos[index], the keyword's current value
 * and the click callback to the activity's searchAssociateItem.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.ht.hantang.view.SearchActivity
import com.welderex.playlet.common.entity.VideoBean

class VideoItemContent(
    private val videos: List<VideoBean>,
    private val activity: SearchActivity,
    private val keyword: MutableState<String>,
    private val onClick: (VideoBean) -> Unit
) {
    @Composable
    fun LazyItemScope.invoke(index: Int) {
        // Reading keyword.value during composition makes the item recompose whenever the keyword
        // changes, and an index outside the videos list throws.
        activity.searchAssociateItem(videos[index], keyword.value, onClick)
    }
}
