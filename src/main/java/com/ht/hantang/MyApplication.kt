/*
 * Sets up process-wide state at startup. It publishes the application as the shared app context,
 * puts a crash handler in front of any existing default handler, and registers two activity
 * lifecycle observers. The companion holds observable Compose state for clarity, speed and
 * auto-enter, starting at 2, 1.0 and false.
 */
package com.ht.hantang

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

import app.activity2.CrashHandler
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
        val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
        if (previousHandler !== CrashHandler.instance) { // installed once a process, even when the host creates the app again
            // The earlier handler is stored on the crash handler before it becomes the default, so
            // it is already set when the first uncaught exception arrives.
            CrashHandler.instance.defaultHandler = previousHandler
            Thread.setDefaultUncaughtExceptionHandler(CrashHandler.instance)
        }
        registerActivityLifecycleCallbacks(ActivityLifecycleObserver(0))
        registerActivityLifecycleCallbacks(ActivityLifecycleObserver(1))
    }


}
