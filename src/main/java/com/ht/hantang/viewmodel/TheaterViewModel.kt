package com.ht.hantang.viewmodel

import repository.TheaterRepository

import app.viewmodel.tasks.ChildTitleLoader
import app.viewmodel.tasks.ParentTitleLoader
import app.viewmodel.tasks.VideoListLoader

import com.welderex.playlet.common.base.BaseViewModel
import com.welderex.playlet.common.entity.BaseListBean
import com.welderex.playlet.common.entity.TitleBean
import com.welderex.playlet.common.entity.VideoBean

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * 影院界面
 */
@HiltViewModel
class TheaterViewModel @Inject constructor(val theaterRepository: TheaterRepository) :
    BaseViewModel() {
    /** The name the tasks read it under. */
    val repository get() = theaterRepository

    //列表
    val listState = MutableStateFlow<List<TitleBean>>(emptyList())
    /**
     * Every list flow here starts empty, so readers never see null.
     */
    val listFlow = listState.asStateFlow()

    //顶部筛选按钮
    val tabState = MutableStateFlow<List<Any?>>(emptyList())
    val tabFlow = tabState.asStateFlow()

    //顶部轮播
    val bannerState = MutableStateFlow<List<Any?>>(emptyList())
    val bannerFlow = bannerState.asStateFlow()

    // 列表结果
    val resultState = MutableStateFlow(BaseListBean<VideoBean?>())
    val resultFlow = resultState.asStateFlow()

    //专题展示
    val moduleState = MutableStateFlow<List<Any?>>(emptyList())
    val moduleFlow = moduleState.asStateFlow()

    /**
     * 加载影院列表
     */
    fun loadTheaterList(id: Int, module: String) {
        // Requests 20 items per page for the given id and module.
        launch({ VideoListLoader(this@TheaterViewModel, id, 20, module).load() })
    }

    /** 顶部频道 (/square/media/title, all=1) into listState. */
    fun loadParentTitle() = launch({ ParentTitleLoader(this@TheaterViewModel).load() })

    /** 标签页签 (/square/tag/title) into tabState. */
    fun loadChildTitle() = launch({ ChildTitleLoader(this@TheaterViewModel).load() })

    /** The page after the one resultState holds, for the same module. */
    fun loadMore(module: String) = loadTheaterList(resultState.value.page.pageNum + 1, module)

    /** AI破界者大赛 works: the theater list of that module. */
    fun loadAIList(page: Int, module: String = "AI破界者大赛") = loadTheaterList(page, module)
}
