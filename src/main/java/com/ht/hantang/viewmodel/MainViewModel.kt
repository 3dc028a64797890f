package com.ht.hantang.viewmodel

import repository.MainRepository
import app.util.AppInfo
import app.viewmodel.tasks.checkAppUpdate

import android.os.Bundle
import androidx.lifecycle.MutableLiveData

import com.welderex.playlet.common.base.BaseViewModel
import com.welderex.playlet.common.entity.AppUpdateBean

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class MainViewModel @Inject constructor(
    val mainRepository: MainRepository,
) : BaseViewModel() {
    /** The name the tasks read it under. */
    val repository get() = mainRepository

    /**
     * Starts at 0, so the first tab is selected before any change.
     */
    val tabState = MutableStateFlow(0) //当前选中的页面下标
    val tabFlow = tabState.asStateFlow()

    val toastLiveData = MutableLiveData<Any?>() //弹窗提示
    /**
     * Returns the same MutableLiveData object, so callers can set values on it.
     */
    val toast get() = toastLiveData

    //加载状态
    val loadingState = MutableStateFlow(false)
    val loadingFlow = loadingState.asStateFlow()

    /** Flips loadingState: the theater's 筛选 button opens the filter page with it and the page's back closes it. */
    fun toggle() {
        loadingState.value = !loadingState.value
    }

    //更新弹窗
    val updateState = MutableStateFlow(false)
    val updateFlow = updateState.asStateFlow()

    /** The newer version the update check found (userState; null: none); the play page pauses while it is set. */
    val appUpdateFlow get() = userFlow

    //用户信息
    val userState = MutableStateFlow<AppUpdateBean?>(null)
    val userFlow = userState.asStateFlow()

    /** Asks the server for a newer version (GET /update); with [showLatestToast] an up-to-date answer is told. */
    fun checkVersion(showLatestToast: Boolean = false) =
        launch({ checkAppUpdate(AppInfo.getAppVersionName(), showLatestToast) })

    /** An activity to start with its extras (the mine page's list entries); the mine page starts it. */
    @JvmField
    val startActivityEvent = MutableStateFlow<Pair<Class<*>, Bundle>?>(null)
}
