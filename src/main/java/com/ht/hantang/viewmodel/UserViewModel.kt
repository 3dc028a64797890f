package com.ht.hantang.viewmodel

import repository.UserRepository

import app.viewmodel.tasks.userDetailsLoader
import app.viewmodel.tasks.ChaseListLoader
import app.viewmodel.tasks.CollectListLoader
import app.viewmodel.tasks.HistoryListLoader
import app.viewmodel.tasks.LikeListLoader
import app.viewmodel.tasks.MinePageHistoryLoader

import app.compose.ComposeHelpers
import com.welderex.playlet.common.base.BaseApplication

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
import android.os.Environment
import androidx.compose.runtime.mutableIntStateOf
import app.files.FileUtils
import coil.imageLoader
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

    /** The user from /manager/my/detail under the name the cash-out page reads. */
    @get:JvmName("getUserInfoFlow")
    val userInfo get() = infoFlow

    /**
     * Refreshes the mine page: logged out, the shown user is dropped; logged in, the user and the
     * first page of the history row (followState) are loaded.
     */
    fun getUserInfo() {
        val token = ComposeHelpers.getSharedPreferences(BaseApplication, "config_sp_name", 0)?.getString("user_token", "")
        if (token.isNullOrBlank()) {
            infoState.value = null
            return
        }
        loadUserInfo()
        launch({ MinePageHistoryLoader(this@UserViewModel, 1, 10, "") })
    }

    /** The page MineCommonListActivity shows; every list loader below writes favoriteState. */
    val commonList get() = favoriteFlow

    fun loadHistoryList(page: Int, pageSize: Int) = launch({ HistoryListLoader(this@UserViewModel, page, pageSize, "") })

    fun loadCategoryList(page: Int, pageSize: Int, category: String) =
        launch({ CollectListLoader(this@UserViewModel, page, pageSize, category) })

    fun loadFavoriteList(page: Int, pageSize: Int) = launch({ LikeListLoader(this@UserViewModel, page, pageSize) })

    /** The chase list (追剧); the keyword is not part of that request. */
    fun loadAccountList(page: Int, pageSize: Int, keyword: String) = launch({ ChaseListLoader(this@UserViewModel, page, pageSize) })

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

    /** Counts the cache clears; the settings page's cache row is keyed on it. */
    val cacheVersion = mutableIntStateOf(0)

    /**
     * 清除系统缓存: the app's cache folder, the external one when storage is mounted, and the image
     * loader's memory and disk caches; then the size is measured again.
     */
    fun clearCache() {
        val context = BaseApplication.getContext()
        FileUtils.deleteDir(context.cacheDir)
        if (Environment.getExternalStorageState() == "mounted") {
            FileUtils.deleteDir(context.externalCacheDir)
        }
        context.imageLoader.memoryCache?.clear()
        context.imageLoader.diskCache?.clear()
        cacheVersion.intValue += 1
        showToast("清除缓存成功")
    }
}
