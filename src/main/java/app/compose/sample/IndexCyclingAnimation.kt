package app.compose.sample

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay

/**
 * Loops forever and returns only when the calling coroutine is cancelled.
 */
suspend fun IndexCyclingAnimation(
    delayMillis: Long,
    offsetAnimatable: Animatable<Float, AnimationVector1D>,
    distance: Int,
    animDuration: Int,
    items: List<Any?>,
    indexState: MutableIntState
) {
    delay(delayMillis) // Delay before starting the animation
    while (true) {
        val animSpec = tween<Float>(
            durationMillis = animDuration,
            easing = LinearEasing
        )

        // Slides left by twice distance, for example distance 100 gives -200f.
        offsetAnimatable.animateTo(-distance.toFloat() * 2, animSpec)
        delay(500) // Pause before switching to the next item

        // Cycle through the items
        indexState.intValue = (indexState.intValue + 1) % items.size
        // The index has already wrapped, so with 3 items 2 becomes 0. Snapping to 0 starts the new
        // item unshifted.
        offsetAnimatable.snapTo(0f) // Reset offset for the next item
        delay(delayMillis) // Delay before the next round
    }
}
