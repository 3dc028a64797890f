/*
 * Waits 100 ms, then focuses the first requester and shows the soft keyboard if a controller was
 * given.
 */
package app.compose.sample

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.delay

/**
 * 聚焦请求协程类
 */
private class FocusRequestCoroutine(
    private val focusRequesters: List<FocusRequester>,
    private val keyboardController: SoftwareKeyboardController?
) {
    /**
     * The list must not be empty, because first() throws on an empty list.
     */
    suspend fun invoke() {
        delay(100)
        
        // 请求聚焦
        focusRequesters.first().requestFocus()
        
        // 显示键盘
        keyboardController?.show()
    }
}
