package com.ht.hantang.viewmodel

import repository.UserRepository

import app.viewmodel.tasks.userDetailsLoader

import com.welderex.playlet.common.base.BaseViewModel
import com.welderex.playlet.common.entity.BaseListBean
import com.welderex.playlet.common.entity.EpisodeBean
import com.welderex.playlet.common.entity.SMSTokenBean
import com.welderex.playlet.common.entity.UserInfo
import com.welderex.playlet.common.entity.VideoBean
import com.welderex.playlet.common.entity.VipBean

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import app.viewmodel.tasks.logoutExecutor
import com.welderex.playlet.common.ext.showToast

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class UserViewModel @Inject constructor(
    val repository: UserRepository,
) : BaseViewModel() {
    //用户信息
    val userState = MutableStateFlow<Any?>(null)
    val userFlow = userState.asStateFlow()

    //我的收益
    val infoState = MutableStateFlow<UserInfo?>(null)
    val infoFlow = infoState.asStateFlow()

    //观看记录
    val historyState = MutableStateFlow<SMSTokenBean?>(null)
    val historyFlow = historyState.asStateFlow()

    //收藏
    val favoriteState = MutableStateFlow(BaseListBean<EpisodeBean?>())
    val favoriteFlow = favoriteState.asStateFlow()

    //追剧
    val followState = MutableStateFlow(BaseListBean<VideoBean?>())
    val followFlow = followState.asStateFlow()

    //最新
    val lastState = MutableStateFlow(BaseListBean<VipBean?>())
    val lastFlow = lastState.asStateFlow()

    /** VIP plans (/app/vip-menu/list, first page) into lastState: the members page and the pay sheet. */
    fun getlastFlow() = app.ui.UserDataLoader(this)
    fun getVipList() = app.ui.UserDataLoader(this)

    /**
     * 加载用户信息
     */
    fun loadUserInfo() {
        // Loads the user details through launch.
        launch({ userDetailsLoader(this@UserViewModel) })
    }

    /**
     * 批量删除，使用过滤条件来实现剔除目的
     */
    fun removeFavorites(ids: List<Int?>) {
        val liveBean = favoriteState
        // Each body item must be an EpisodeBean or the cast throws. A null in ids also removes
        // items whose id is null; empty ids removes nothing.
        val collection = liveBean.value.body.filter { !ids.contains((it as EpisodeBean).id) }
        // A new bean is assigned instead of editing the current one, so the StateFlow gets a
        // different value and emits it.
        val copyBean = liveBean.value.copy()
        copyBean.body = collection.toMutableList()
        liveBean.value = copyBean
    }

    /**
     * 退出登录: the server ends the token (the request still carries it), then the stored token is
     * cleared; the welfare web page is told at once.
     */
    fun logout(welfareViewModel: WelfareViewModel) {
        launch({ logoutExecutor(this@UserViewModel) }, completeCallback = {
            app.compose.ComposeHelpers.getSharedPreferences(com.welderex.playlet.common.base.BaseApplication, "config_sp_name", 0)
                ?.edit()?.putString("user_token", "")?.apply()
        })
        welfareViewModel.webView?.callHandler("logout", null) {}
        showToast("退出登录成功")
    }
}
