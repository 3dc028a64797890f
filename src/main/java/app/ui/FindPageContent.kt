package app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.compose.sample.NonScrollGridLayout
import com.welderex.playlet.common.entity.VideoBean

/**
 * The search page's hot list as one lazy-list item (PageLambda kind 4): the "大家都在看" header, then the
 * videos in the app's three-column cover grid (a cover opens its drama).
 */
class FindPageContent(private val hotList: List<VideoBean>) {
    @Composable
    fun LazyItemScope.invoke() {
        SearchHeaderItemLambda()
        NonScrollGridLayout(hotList)
    }
}
