package com.ht.hantang.viewmodel

import app.history.WatchHistory
import app.watchhistory.WatchHistoryDao

import app.viewmodel.tasks.InsertWatchHistoryTask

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
     * The LiveData starts with emptyList() and collects episodesState only while it has active
     * observers.
     */
    val episodesLiveData = episodesState.asLiveData()

    val episodes get() = episodesLiveData

    /**
     * 保存观看记录
     */
    fun saveWatchHistory(bean: EpisodeBean) {
        // Runs the insert through launch, so the caller does not wait for it to finish.
        launch({ InsertWatchHistoryTask(bean, this@DatabaseViewModel) })
    }
}
