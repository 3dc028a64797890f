/*
 * Application base that builds four coroutine scopes while it is being constructed: an IO scope
 * and a Default scope for AppScopeHolder, and the same pair for its own companion. Each scope has
 * a SupervisorJob, so one failing child leaves its siblings running, and an exception handler that
 * prints the stack trace.
 */
package com.welderex.playlet.common.base

import android.content.Context
import appbase.AppScopeHolder
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

open class BaseApplication : AppScopeHolder() {
    init {
        // 父类的协程作用域
        AppScopeHolder.ioApplicationScope = CoroutineScope(
            SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
                throwable.printStackTrace()
            }
        )
        AppScopeHolder.applicationScope = CoroutineScope(
            SupervisorJob() + Dispatchers.Default + CoroutineExceptionHandler { _, throwable ->
                throwable.printStackTrace()
            }
        )
        // 本类的协程作用域
        ioApplicationScope = CoroutineScope(
            SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
                throwable.printStackTrace()
            }
        )
        applicationScope = CoroutineScope(
            SupervisorJob() + Dispatchers.Default + CoroutineExceptionHandler { _, throwable ->
                throwable.printStackTrace()
            }
        )
    }

    /**
     * mAppContext starts null, so getContext throws NullPointerException until something assigns
     * it.
     */
    companion object {
        /**
         *applicationContext
         */
        var mAppContext: Context? = null

        /** The application context, set in MyApplication.onCreate. */
        @JvmStatic
        fun getContext(): Context = mAppContext!!
        /**
         * These are set only in the init block, so reading them before any BaseApplication is
         * constructed throws UninitializedPropertyAccessException.
         */
        lateinit var applicationScope: CoroutineScope
        lateinit var ioApplicationScope: CoroutineScope
    }
}
