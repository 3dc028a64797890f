/*
 * Runs three delays at the same time in the receiver scope, then logs each finished deferred.
 */
package com.ht.hantang

import app.log.AppLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

suspend fun CoroutineScope.LaunchAndAwaitAll(tag: String) {
    val d1 = async {
        delay(1000)
    }
    val d2 = async {
        delay(3000)
    }
    val d3 = async {
        delay(2000)
    }

    // 依次等待全部完成
    d1.await()
    // The delays overlap, so the whole wait is about three seconds, not six.
    d2.await()
    d3.await()
    AppLogger.log("$d1")
    AppLogger.log("$d2")
    AppLogger.log("$d3")
}
