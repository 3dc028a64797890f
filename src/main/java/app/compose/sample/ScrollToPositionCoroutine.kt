/*
 * Suspending step that animates the holder's scroll state to the given position using
 * dialogTweenSpec.
 */
package app.compose.sample

internal class ScrollToPositionCoroutine(
    private val scrollHolder: ScrollHolder,
    private val position: Int
) {
    suspend fun invokeSuspend() {
        scrollHolder.scrollState.animateScrollTo(position, dialogTweenSpec)
    }
}
