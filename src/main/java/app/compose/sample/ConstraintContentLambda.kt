/*
 * Lays out two content slots and a text label inside a ConstraintLayout scope, using three refs
 * that are created again on every call. The outer two boxes are sized to the given width and fill
 * the height, and the middle box holds the text and is constrained against the outer refs. The
 * scope's helper hash is read before the reset and compared once all three constraints are
 * declared, and the side-effect callback is scheduled only when the two values differ.
 */
package app.compose.sample

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.draneto.SelectItemCallback

/**
 * 辅助类：约束内容布局
 */
private class ConstraintContentLambda(
    private val state: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val sideEffect: () -> Unit,
    private val alignment: Alignment,
    private val width: Float,
    private val firstContent: @Composable () -> Unit,
    private val secondContent: @Composable () -> Unit,
    private val text: String,
    private val color: Color
) {
    @Composable
    operator fun invoke() {
        state.value = Unit
        // This is read before reset() so that the check at the end can tell whether this pass
        // declared different helpers.
        val helpersHashCodeBefore = scope.helpersHashCode
        scope.reset()
        
        // ref1 and ref3 take the two content slots, and ref2 takes the text that sits between
        // them.
        val (ref1, ref2, ref3) = scope.createRefs()
        
        // 第一个内容
        val mod1 = remember(width) {
            // This is remembered by width only, so the chain is rebuilt when the width changes;
            // for example, a width of 120f gives a box 120.dp wide.
            with(scope) {
                Modifier
                    .constrainAs(ref1, SelectItemCallback(ref2, 1))
                    .width(width.dp)
                    .fillMaxHeight()
                    .wrapContentSize(Alignment.Center)
            }
        }
        Box(
            modifier = mod1,
            contentAlignment = Alignment.TopStart
        ) {
            firstContent.invoke()
        }
        
        // 第二个内容
        val mod2 = remember(width) {
            with(scope) {
                Modifier
                    .constrainAs(ref3, CenterEndConstraint(ref2))
                    .width(width.dp)
                    .fillMaxHeight()
                    .wrapContentSize(Alignment.Center)
            }
        }
        Box(
            modifier = mod2,
            contentAlignment = Alignment.TopStart
        ) {
            secondContent.invoke()
        }
        
        // 文本
        val constrain3 = remember(ref1, ref3) {
            // This is remembered by the two outer refs, so the constraint object is rebuilt only
            // when either of them changes.
            BetweenConstraint(ref1, ref3)
        }
        val mod3 = with(scope) {
            Modifier
                .constrainAs(ref2, constrain3)
                .fillMaxHeight()
        }
        Box(
            modifier = mod3,
            contentAlignment = alignment
        ) {
            Text(
                text = text,
                color = color,
                fontSize = 16.sp
            )
        }
        
        // SideEffect runs the callback after this composition is applied, and only on passes where
        // the helper hash changed.
        if (scope.helpersHashCode != helpersHashCodeBefore) {
            SideEffect(sideEffect)
        }
    }
}
