package com.ht.hantang.viewmodel

import repository.SquareRepository

import app.viewmodel.tasks.bannerCoroutine
import app.viewmodel.tasks.chineDreamCoroutine
import app.viewmodel.tasks.FilterVideoLoader
import app.viewmodel.tasks.collectTitleCoroutine
import com.welderex.playlet.common.entity.TitleBean
import kotlinx.coroutines.flow.StateFlow

import com.welderex.playlet.common.base.BaseViewModel
import com.welderex.playlet.common.entity.BannerBean
import com.welderex.playlet.common.entity.BaseListBean
import com.welderex.playlet.common.entity.RecommendBean
import com.welderex.playlet.common.entity.VideoBean

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * 广场界面
 */
@HiltViewModel
class SquareViewModel @Inject constructor(val squareRepository: SquareRepository) :
    BaseViewModel() {
    /** The name the tasks read it under. */
    val repository get() = squareRepository

    /**
     * Starts as an empty list, so the screen can render before loading.
     */
    val listState = MutableStateFlow<List<BannerBean>>(emptyList())
    val listFlow = listState.asStateFlow()

    val moduleState = MutableStateFlow<List<Any?>>(emptyList())
    val moduleFlow = moduleState.asStateFlow()

    /** The collection's category titles (/manager/my/collect/title), which collectTitleCoroutine puts in moduleState. */
    @Suppress("UNCHECKED_CAST")
    val titleList get() = moduleFlow as StateFlow<List<TitleBean>>

    fun loadTitleList() = launch({ collectTitleCoroutine() })

    //剧集详情数据
    private val detailsState = MutableStateFlow<List<Any?>>(emptyList())

    //分类中的标签
    val tagState = MutableStateFlow<List<RecommendBean?>>(emptyList())
    val tagFlow = tagState.asStateFlow()

    //结果
    val resultState = MutableStateFlow(BaseListBean<VideoBean?>())
    val resultFlow = resultState.asStateFlow()

    /**
     * 加载模块
     */
    fun loadSquareModule(module: String) {
        // module is passed as given; the same loader serves any module name.
        launch({ bannerCoroutine(module) })
    }

    /**
     * 广场
     */
    fun loadSquareList(
        it: Int,
        category: String,
        channelId: String? = null,
        tags: String? = null,
        label: String? = null,
        sort: String? = null
    ) {
        // Requests 20 items per page, twice the page size used in PlayViewModel.
        launch({ FilterVideoLoader(this@SquareViewModel, it, 20, category, channelId ?: "", tags ?: "", label ?: "", sort ?: "").load() })
    }

    /**
     * 广场 with named filters: the category comes as tag or tagCategory, the year, area and plot as
     * picked in the filter page, dreamTagCategory names a 中国梦 group. Absent filters go as "".
     */
    fun loadSquareList(
        page: Int = 1,
        tag: String? = null,
        tagCategory: String? = null,
        selectedYear: String? = null,
        selectedArea: String? = null,
        selectedPlot: String? = null,
        dreamTagCategory: String? = null,
    ) = loadSquareList(page, tagCategory ?: tag ?: "", selectedYear, selectedArea, selectedPlot, dreamTagCategory)

    /** 中国梦: the groups of app/square/video/dream into tagState. */
    fun loadChineDream() = launch({ chineDreamCoroutine() })
}
