package com.ht.hantang.viewmodel

import repository.PlayRepository

import app.viewmodel.tasks.loadVideoPlayInfo
import app.viewmodel.tasks.addHistory
import app.viewmodel.tasks.refreshList
import app.viewmodel.tasks.reportDuration
import app.viewmodel.tasks.saveChase
import app.viewmodel.tasks.saveCollect
import app.viewmodel.tasks.saveLikeCoroutine
import app.viewmodel.tasks.saveShareCoroutine
import app.ui.main.ShareEpisodeAction
import android.content.Context
import com.welderex.playlet.common.entity.PageBean

import androidx.compose.runtime.mutableStateListOf

import app.ui.CollectTab
import app.ui.EpisodeListUpdater
import app.ui.FollowDramaTab
import app.ui.HistoryTab
import app.ui.LabelledTab
import app.ui.LikeTab
import app.viewmodel.tasks.DeleteChaseListTask
import app.viewmodel.tasks.DeleteCollectListTask
import app.viewmodel.tasks.DeleteHistoryListTask
import app.viewmodel.tasks.DeleteLikesAction
import app.viewmodel.tasks.DeleteWatchHistoryTask
import com.ht.hantang.view.MineCommonListActivity

import com.welderex.playlet.common.base.BaseViewModel
import com.welderex.playlet.common.entity.BaseListBean
import com.welderex.playlet.common.entity.EpisodeBean

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class PlayViewModel @Inject constructor(
    val playRepository: PlayRepository,
) : BaseViewModel() {
    /** The name the tasks read it under. */
    val repository get() = playRepository

    //剧集列表
    val episodeListState = MutableStateFlow(BaseListBean<EpisodeBean?>())
    val episodeListFlow = episodeListState.asStateFlow()
    /**
     * A Compose snapshot list, so composables reading it recompose when items are added or
     * removed.
     */
    val episodeList = mutableStateListOf<Any>()

    //当前点击剧目
    val currentState = MutableStateFlow<BaseListBean<EpisodeBean>?>(null)
    val currentFlow = currentState.asStateFlow()

    /**
     * The like result of the last like/unlike (SaveLikeCoroutine); null until then.
     */
    val playState = MutableStateFlow<Boolean?>(null) //点赞
    val playFlow = playState.asStateFlow()

    val progressState = MutableStateFlow<Boolean?>(null) //收藏
    val progressFlow = progressState.asStateFlow()

    val chaseState = MutableStateFlow<Boolean?>(null) //追剧
    val chaseFlow = chaseState.asStateFlow()

    /**
     * 加载剧目列表
     */
    fun loadPlayList(videoId: Int) {
        // Requests the episode list 10 per page.
        launch({ refreshList(videoId, 10) })
    }

    /**
     * 两个编号都不为0时才请求
     */
    fun recordPlayEvent(videoId: Int, episodeId: Int) {
        // A zero videoId or episodeId counts as missing, so nothing is launched.
        if (videoId == 0 || episodeId == 0) {
            return
        }
        launch({ loadVideoPlayInfo(videoId, episodeId, "episode") })
    }

    /**
     * 加载剧集
     */
    fun loadEpisodes(
        it: Int,
        id: Int,
        interactiveNode: String,
        category: String,
        success: () -> Unit = {},
    ) {
        launch({ addHistory(it, id, interactiveNode, "", category, success) })
    }

    /**
     * 上报观看时长
     */
    fun reportViewTime(id: Int, videoId: Int, realViewTime: String, curViewDuration: String) {
        launch({ reportDuration(id, videoId, realViewTime, curViewDuration) })
    }

    /**
     * 更新同一剧目下所有剧集的追剧状态
     */
    fun updateChaseStatus(episodeBean: EpisodeBean) {
        // Each body item must be an EpisodeBean, or the cast throws ClassCastException. Items are
        // changed in place and episodeListState keeps the same value object.
        episodeListState.value.body
            .filter { (it as EpisodeBean).videoId == episodeBean.videoId }
            .forEachIndexed { _, item -> (item as EpisodeBean).isChase = episodeBean.isChase }
    }

    /** Reloads the feed from its first page (pull to refresh, login change); returns when the list is in. */
    suspend fun refresh() = refreshList(1, 10)

    /** Loads the feed page after [page] and appends it. */
    fun loadMore(page: PageBean) {
        launch({ refreshList(page.pageNum + 1, page.pageSize) })
    }

    /** Shares the episode to WeChat friends (type 0) or Moments (1) and saves the share. */
    fun shareVideo(context: Context, episode: EpisodeBean, title: String, type: Int) {
        ShareEpisodeAction(this, episode, context, title, type).invoke()
    }

    /** 追剧／取消 on the server; chaseFlow carries the flag once it is confirmed. */
    fun chaseVideo(chase: Boolean, videoId: Int, episodeNo: Int) {
        launch({ saveChase(chase, videoId, episodeNo) })
    }

    /** 收藏／取消 on the server; progressFlow carries the flag once it is confirmed. */
    fun collectVideo(episodeNo: Int, collect: Boolean, videoId: Int, category: String, interactiveNode: String) {
        launch({ saveCollect(episodeNo, collect, videoId, category, interactiveNode) })
    }

    /** 点赞／取赞 on the server; playFlow carries the flag once it is confirmed. */
    fun likeVideo(episodeNo: Int, like: Boolean, videoId: Int, interactiveNode: String) {
        launch({ saveLikeCoroutine(episodeNo, like, videoId, interactiveNode) })
    }

    /** Records a share of the episode on the server. */
    fun saveShare(episodeNo: Int, videoId: Int) {
        launch({ saveShareCoroutine(episodeNo, videoId) })
    }

    /**
     * Removes the selected items of one of the user's lists on the server, each list through its
     * delete task; the feed's entries follow the removed chases and likes. Removed history is also
     * removed from the local watch history.
     */
    @Suppress("UNCHECKED_CAST")
    fun removeRecords(activity: MineCommonListActivity, type: LabelledTab, records: List<Any>, userViewModel: UserViewModel) {
        val episodes = records as List<EpisodeBean>
        userViewModel.run {
            when (type) {
                FollowDramaTab.FOLLOW_DRAMA -> launch({
                    DeleteChaseListTask(episodes, userViewModel, EpisodeListUpdater(this@PlayViewModel, 0) as (List<EpisodeBean>) -> Unit).deleteList()
                })
                CollectTab.INSTANCE -> launch({ DeleteCollectListTask(episodes, userViewModel).deleteList() })
                LikeTab.LIKE -> launch({
                    DeleteLikesAction(episodes, userViewModel, EpisodeListUpdater(this@PlayViewModel, 1) as (List<EpisodeBean>) -> Unit)
                })
                HistoryTab.HISTORY -> {
                    launch({ DeleteHistoryListTask(episodes, userViewModel).deleteList() })
                    val databaseViewModel = activity.databaseViewModel
                    episodes.forEach { history ->
                        databaseViewModel.run {
                            launch({ DeleteWatchHistoryTask(this@run, history.videoId, history.videoThirdId.orEmpty(), history.episodeNo) })
                        }
                    }
                }
            }
        }
    }
}
