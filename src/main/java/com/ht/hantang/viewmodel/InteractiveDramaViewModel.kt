/*
 * Holds an interactive drama and one of its episodes in StateFlows exposed read-only, and launches
 * LoadEpisodeTask with this view model and the requested ids.
 */
package com.ht.hantang.viewmodel

import repository.InteractiveDramaRepository

import com.welderex.playlet.common.base.BaseViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.viewmodel.tasks.LoadEpisodeTask
import com.welderex.playlet.common.entity.EpisodeBean
import com.welderex.playlet.common.entity.InteractiveDramaBean

//互动剧
@HiltViewModel
class InteractiveDramaViewModel @Inject constructor(
    val repository: InteractiveDramaRepository,
) : BaseViewModel() {
    //列表
    val dramaState: MutableStateFlow<InteractiveDramaBean?> = MutableStateFlow(null)
    /**
     * Read-only view of dramaState for collectors; only holders of the mutable state can change
     * it.
     */
    val dramaFlow = dramaState.asStateFlow()

    //详情
    val dramaDetailState: MutableStateFlow<EpisodeBean?> = MutableStateFlow(null)
    /**
     * Screens collect this read-only view; only code holding dramaDetailState can change it.
     */
    val dramaDetailFlow = dramaDetailState.asStateFlow()

    /** Loads one episode of the drama (`/episode/info`) into dramaDetailState, which the screen then plays. */
    fun loadEpisode(videoId: Int, episodeNo: Int) {
        launch({ LoadEpisodeTask(this@InteractiveDramaViewModel, videoId, episodeNo) })
    }

}
