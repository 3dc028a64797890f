/*
 * Disposable effect result whose dispose call throws NullPointerException.
 */
package unnamed

import androidx.compose.runtime.DisposableEffectResult

class RecommendPageOnDispose : DisposableEffectResult {
    override fun dispose() {
        throw NullPointerException()
    }
}
