package com.ht.hantang.testing

import android.view.Choreographer
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.ui.platform.AndroidUiDispatcher
import org.junit.rules.TestWatcher
import org.junit.runner.Description
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Compose keeps one AndroidUiDispatcher.Main per class loader (Robolectric shares it between tests).
 * It holds the first test's Choreographer, and when Robolectric clears the main looper at the end of a
 * test, its "already scheduled" flags stay set with work queued, so the next Compose test never gets idle
 * ("Compose did not get idle after N attempts in 60 SECONDS"). Before each test: point it at this test's
 * Choreographer, clear the flags and re-post whatever is queued. Apply before the compose rule (order = 0).
 */
class ResetUiDispatcherRule : TestWatcher() {
    override fun starting(description: Description) {
        val main = AndroidUiDispatcher.Main
        val dispatcher = main[ContinuationInterceptor] as AndroidUiDispatcher
        val choreographer = Choreographer.getInstance()
        for (target in listOf<Any?>(dispatcher, main[MonotonicFrameClock])) {
            target?.javaClass?.declaredFields?.filter { it.type == Choreographer::class.java }?.forEach {
                it.isAccessible = true
                it.set(target, choreographer)
            }
        }
        for (flag in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
            AndroidUiDispatcher::class.java.getDeclaredField(flag).apply { isAccessible = true }.setBoolean(dispatcher, false)
        }
        dispatcher.dispatch(EmptyCoroutineContext, Runnable {}) // re-posts the trampoline and frame callbacks
    }
}
