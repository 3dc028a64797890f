package com.ht.hantang.view

import android.util.Log

/** Debug log line of the web pages, under the calling class's name. */
fun Any.showDebugLog(msg: String) {
    Log.d(javaClass.simpleName, msg)
}
