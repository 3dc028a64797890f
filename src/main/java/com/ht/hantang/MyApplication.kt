package com.ht.hantang

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

import com.welderex.playlet.common.base.BaseApplication

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class MyApplication : HiltApplicationBase() {

    companion object {
        @JvmField
        val curGlobalClarity = mutableIntStateOf(2)

        @JvmField
        val curGlobalSpeed = mutableFloatStateOf(1.0F)

        @JvmField
        val isAutoEnterEnabled = mutableStateOf(false)

    }

    override fun onCreate() {
        super.onCreate()
        BaseApplication.mAppContext = this
        registerActivityLifecycleCallbacks(ActivityLifecycleObserver(0))
        registerActivityLifecycleCallbacks(ActivityLifecycleObserver(1))
    }


}
