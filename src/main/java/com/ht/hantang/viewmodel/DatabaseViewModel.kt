/*
 * Keeps the local watch history in a StateFlow seen as LiveData and launches insert and load tasks
 * that are handed this view model. queryHistory starts the load, then observes the LiveData while
 * the owner lives, turning each list into a BaseListBean of VideoBean in the caller's Compose
 * state.
 */
package com.ht.hantang.viewmodel

import app.history.WatchHistory
import app.watchhistory.WatchHistoryDao

import app.viewmodel.tasks.InsertWatchHistoryTask
import app.viewmodel.tasks.LoadWatchHistoryTask

import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import com.welderex.playlet.common.entity.BaseListBean
import com.welderex.playlet.common.entity.VideoBean

import androidx.lifecycle.asLiveData

import com.welderex.playlet.common.base.BaseViewModel
import com.welderex.playlet.common.entity.EpisodeBean

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class DatabaseViewModel @Inject constructor(
    val watchHistoryDao: WatchHistoryDao,
) : BaseViewModel() {
    //历史记录
    val episodesState = MutableStateFlow<List<WatchHistory>>(emptyList())
    /**
     * asLiveData collects the StateFlow only while an observer is active and first delivers its
     * current value, so an observer sees the empty initial list before any loaded one.
     */
    val episodesLiveData = episodesState.asLiveData()

    val episodes get() = episodesLiveData

    /**
     * 保存观看记录
     */
    fun saveWatchHistory(bean: EpisodeBean) {
        launch({ InsertWatchHistoryTask(bean, this@DatabaseViewModel) })
    }

    /** The interactive drama's name for saveWatchHistory. */
    fun saveHistory(bean: EpisodeBean) = saveWatchHistory(bean)

    /**
     * Loads the local watch history and, while owner lives, shows it in historyState as the mine
     * page's history row: latest first, one entry per drama, as the server's history list is.
     */
    fun queryHistory(owner: LifecycleOwner, historyState: MutableState<*>) {
        launch({ LoadWatchHistoryTask(this@DatabaseViewModel) })
        // Each call adds another observer. Sorting by updateTime descending before distinctBy
        // keeps the newest entry per videoId: (5,t30),(5,t10),(7,t20) becomes (5,t30),(7,t20).
        episodesLiveData.observe(owner) { list ->
            val body = list.sortedByDescending { it.updateTime }.distinctBy { it.videoId }.map { history ->
                VideoBean(interactiveNode = history.interactiveNode, isInteractive = history.isInteractive,
                    episodeNo = history.episodeCurNo, category = history.categoryId).apply {
                    videoId = history.videoId
                    videoThirdId = history.episodeId
                    videoName = history.videoName
                    vCoverUrl = history.imageVUrl
                    hCoverUrl = history.imageHUrl
                    episodeTotal = history.episodeTotal
                    categoryName = history.categoryName
                    tags = history.tags
                }
            }
            // The cast is unchecked, so the caller must pass a state whose readers expect a
            // BaseListBean of VideoBean.
            @Suppress("UNCHECKED_CAST")
            (historyState as MutableState<Any?>).value = BaseListBean<VideoBean?>(body = body)
        }
    }
}
