/*
 * Builds the player's right-side action column from a local copy of the episode held in state.
 * Three effects pass that state to sync calls whenever the play view model's chase, progress or
 * play flows hold a new value. The copy then decides which follow and like icons and counts
 * appear. The item list is refilled each time the episode state changes. Each tab's click goes
 * through PageLambda, which receives the same episodeState.
 */
package app.zenbenex

import android.text.TextUtils
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.activity2.ActivityStack
import app.model.ActionItem
import app.ui.setSingleMenuTab as SingleMenuTab
import app.ui.main.ClearHistoryAction
import app.ui.main.PageLambda
import com.ht.hantang.R
import com.ht.hantang.viewmodel.PlayViewModel
import com.welderex.playlet.common.entity.BaseListBean
import com.welderex.playlet.common.entity.EpisodeBean

@Composable
fun setMenuTab(list: BaseListBean<*>?, initialEpisode: EpisodeBean?, playViewModel: PlayViewModel,
               listViewModel: PlayViewModel = viewModel((ActivityStack.findMainActivity() as ViewModelStoreOwner?) ?: ActivityStack.currentActivity() as ViewModelStoreOwner, "brush"),
               isShowChase: Boolean = true, onReportClick: () -> Unit = {}) {
    // A new state holding a copy of initialEpisode is created whenever any of these five fields
    // changes. Values written into the previous state are then discarded.
    val episodeState = remember(
        initialEpisode?.isChase, initialEpisode?.isLike, initialEpisode?.isCollect, initialEpisode?.likeNumber,
        initialEpisode?.collectNumber
    ) {  mutableStateOf(initialEpisode?.copy()) }
    var episode by episodeState
    // Each effect is keyed on its flow's current value, so a new value cancels and restarts it.
    // The sync call gets both the state to update and the flow itself.
    LaunchedEffect(playViewModel.chaseFlow.collectAsStateWithLifecycle().value) {
        EpisodeChaseSync(initialEpisode, episodeState, listViewModel, playViewModel.chaseFlow)
    }
    LaunchedEffect(playViewModel.progressFlow.collectAsStateWithLifecycle().value) {
        EpisodeCollectSync(initialEpisode, episodeState, playViewModel, listViewModel, playViewModel.progressFlow)
    }
    LaunchedEffect(playViewModel.playFlow.collectAsStateWithLifecycle().value) {
        EpisodeLikeSync(initialEpisode, episodeState, playViewModel, listViewModel, playViewModel.playFlow)
    }
    // Keyed on episode, so each change of the local episode yields an empty list that the block
    // below refills.
    val actionItems = remember(episode) { mutableStateListOf<ActionItem>() }
    val showMenu = remember(actionItems) { derivedStateOf(ClearHistoryAction(actionItems, 1)) }
    if (showMenu.value) {
        if (isShowChase) {
            // isChase == false picks the plain icon, while true or a null episode picks the "on"
            // icon. The like item below follows the same rule with isLike.
            actionItems.add(ActionItem(R.string.follow_series, if (episode?.isChase == false)
                R.mipmap.ic_follow_big else R.mipmap.ic_follow_on_big
            ))
        }
        actionItems.add(ActionItem(R.string.play_menu_like, if (episode?.isLike == false)
            R.mipmap.ic_like_big else R.mipmap.ic_like_on_big
        ))
        // Share is always added and has no count.
        actionItems.add(ActionItem(R.string.share, R.mipmap.ic_play_menu_share))

    }

    // Items stack upward from the bottom-right corner. The bottom gap is 169dp when list is null
    // and 202dp otherwise.
    Column(modifier = Modifier
        .fillMaxSize()
        .padding(bottom = if (list == null) 169.dp else 202.dp), verticalArrangement = Arrangement.Bottom,horizontalAlignment= Alignment.End) {
        val context = LocalContext.current
        for (item in actionItems) {
            // The label defaults to the item title. A non-blank count other than "0" replaces it,
            // so likeNumber "12" shows "12", while "0" or blank keeps the title.
            val number = remember(episode) { mutableStateOf(context.getString(item.titleRes)) }
            if (TextUtils.equals(context.getString(item.titleRes),
                context.getString(R.string.play_menu_comment)) && !initialEpisode?.commentNumber.isNullOrBlank()
                && !TextUtils.equals("0", initialEpisode?.commentNumber)) {
                number.value = episode?.commentNumber!!
            } else if (TextUtils.equals(context.getString(item.titleRes),
                context.getString(R.string.play_menu_like)) && !episode?.likeNumber.isNullOrBlank()
                && !TextUtils.equals("0", episode?.likeNumber)) {
                number.value = episode?.likeNumber!!
            }
            SingleMenuTab(context.getString(item.titleRes), number.value, item.iconRes,
                onClick = remember(context, initialEpisode, episode, playViewModel, onReportClick) {
                    PageLambda(context, initialEpisode, playViewModel, episodeState, onReportClick).let { action -> { name: String -> action(name); Unit } }
                }
            )
        }
    }
}
