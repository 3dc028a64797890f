/*
 * Draws a horizontal bar in a ConstraintLayout scope with a round dot centred on the bar's end.
 * The bar's width follows either the animated or the default fraction. The helpers hash taken
 * before scope.reset() is compared with the one after the refs are rebuilt, so onLayoutChanged
 * runs after the composition is applied, and only when the constraints changed.
 */
package app.compose.sample

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope

@Composable
private fun ConstraintDotsContent(
    tickState: MutableState<Unit>,
    scope: ConstraintLayoutScope,
    onLayoutChanged: () -> Unit,
    defaultFraction: Float,
    barHeight: Dp,
    fractionScale: Float,
    dotWidth: Dp,
    dotHeight: Dp,
    useAnimatedFraction: MutableState<Boolean>,
    animatedFraction: MutableFloatState
) {
    tickState.value = Unit

    val helpersHashCode = scope.helpersHashCode
    // Clears the refs and helpers recorded by the previous pass, so createRefs starts from a fresh
    // scope on every recomposition.
    scope.reset()

    val (progressBar, movableDot) = scope.createRefs()
    val fraction = if (useAnimatedFraction.value) animatedFraction.floatValue else defaultFraction

    val progressBarModifier = remember {
        with(scope) {
            Modifier.constrainAs(ref = progressBar, constrainBlock = ParentEdgesConstraint)
        }.background(Color.White.copy(alpha = 0.7f), CircleShape)
    }
    // The width is fractionScale times fraction in dp; for example, a scale of 200 and a fraction
    // of 0.4 give an 80.dp bar.
    Spacer(
        modifier = progressBarModifier
            .let {
                it.height(barHeight)
            }
            .width((fractionScale * fraction).dp)
    )

    val movableDotModifier = Modifier
        .background(Color.White, CircleShape)
        .let {
            val constrainBlock = remember(progressBar) { LinkToEndLambda(progressBar) }
            with(scope) {
                it.constrainAs(ref = movableDot, constrainBlock = constrainBlock)
            }
        }
    // The dot's end is tied to the bar's end, and offsetting it by half its width centres it on
    // that end, so a 12.dp dot reaches 6.dp past the bar.
    Box(
        modifier = movableDotModifier
            .size(dotWidth, dotHeight)
            .offset(dotWidth / 2, 0.dp)
    )

    if (scope.helpersHashCode != helpersHashCode) {
        SideEffect(onLayoutChanged)
    }
}
