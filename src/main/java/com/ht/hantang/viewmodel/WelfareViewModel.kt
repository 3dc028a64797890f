package com.ht.hantang.viewmodel

import repository.WelfareRepository
import app.viewmodel.tasks.AdvertisementTask


import com.github.lzyzsd.jsbridge.BridgeWebView
import com.welderex.playlet.common.base.BaseViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class WelfareViewModel @Inject constructor(val welfareRepository: WelfareRepository) :
    BaseViewModel() {
    /** The name the tasks read it under. */
    val repository get() = welfareRepository

    /**
     * Stays null until the screen sets it.
     */
    var webView: BridgeWebView? = null

    /**
     * 通知web端页面将要展示
     */
    fun notifyViewWillAppear() {
        // Does nothing while webView is null.
        webView?.callHandler("viewWillAppear", null) {}
    }

    /**
     * 激励视频奖励: credits the reward on the server (AdvertisementTask), then tells the page
     * ("adCallBack") so that it shows the new balance.
     */
    fun receiveReward() {
        launch({ AdvertisementTask() }, completeCallback = { webView?.callHandler("adCallBack", null) {} })
    }
}
