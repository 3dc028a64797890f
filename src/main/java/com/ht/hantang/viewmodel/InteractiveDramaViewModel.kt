package com.ht.hantang.viewmodel

import repository.InteractiveDramaRepository

import com.welderex.playlet.common.base.BaseViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

//互动剧
@HiltViewModel
class InteractiveDramaViewModel @Inject constructor(
    val repository: InteractiveDramaRepository,
) : BaseViewModel() {
    //列表
    val dramaState: MutableStateFlow<Any?> = MutableStateFlow(null)
    val dramaFlow = dramaState.asStateFlow()

    //详情
    val dramaDetailState: MutableStateFlow<Any?> = MutableStateFlow(null)
    val dramaDetailFlow = dramaDetailState.asStateFlow()

}
