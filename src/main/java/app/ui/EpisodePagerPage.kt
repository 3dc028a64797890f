/*
 * Renders one page of an episode details pager from an EpisodeBean and its BaseListBean. Page 1
 * picks its content from episode.isInteractive: interactive episodes get a story-line button wired
 * through MultiActionLambda, and the others get the selection list. Clicks on episodes go to the
 * caller's onItemClick. The context and launcher are used only to build the story-line click
 * handler.
 */
package app.ui

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welderex.playlet.common.entity.BaseListBean
import com.welderex.playlet.common.entity.EpisodeBean

class EpisodePagerPage(
    private val episode: EpisodeBean,
    private val baseList: BaseListBean,
    private val onItemClick: (EpisodeBean) -> Unit,
    private val context: Context,
    private val launcher: ActivityResultLauncher<*>,
) {

    // Page 0 shows the introduction, page 1 the story line button or the episode selections.
    @Composable
    operator fun invoke(scope: PagerScope, page: Int) {
        // Any page number other than 0 or 1 draws nothing.
        when (page) {
            0 -> {
                Box(
                    modifier = Modifier.padding(start = 13.5.dp, top = 6.dp).fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Remembered inside the page's composition, so the scroll position survives
                    // recomposition of this page.
                    val scrollState = rememberScrollState()
                    // verticalScroll keeps a long introduction inside the box's bounds and lets it
                    // scroll; the text is grey, 12sp, with 24sp line height.
                    Text(episode.introduction, modifier = Modifier.fillMaxWidth().verticalScroll(scrollState).align(Alignment.TopCenter), color = Color(0xFF949494), fontSize = 12.sp, lineHeight = 24.sp)
                }
            }
            1 -> {
                val isInteractive = episode.isInteractive
                if (isInteractive) {
                    Box(
                        modifier = Modifier.padding(start = 13.5.dp).fillMaxSize(),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The handler is rebuilt only when context, launcher, onItemClick or
                        // episode changes; the 2 is passed through unchanged.
                        val onItemClick2 = remember(context, launcher, onItemClick, episode) { MultiActionLambda(context, launcher, onItemClick, episode, 2) }
                        PlayDetailsComposables.storyLineBtn(onItemClick2)
                    }
                } else {
                    // Here the caller's onItemClick goes straight to the selection list, without
                    // wrapping.
                    PlayDetailsComposables.selectionsContainer(episode, baseList, onItemClick)
                }
            }
        }
    }
}
