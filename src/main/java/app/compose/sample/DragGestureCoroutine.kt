package app.compose.sample

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import app.ui.MultiActionLambda
import app.zenbenex.BooleanStateSetter

/**
 * 拖动手势协程类
 */
private class DragGestureCoroutine(
    private val onDragStart: (Offset) -> Unit,
    private val offsetState: MutableState<Offset>,
    private val onDrag: (Offset) -> Unit,
    private val dragProgress: MutableFloatState,
    private val onDragEnd: (Float) -> Unit
) {
    /**
     * Suspends while gestures are being detected. A drag starts only after a long press.
     */
    suspend fun invoke(scope: PointerInputScope) {
        // 1. onDragStart: (Offset) -> Unit
        val onDragStartLambda = BooleanStateSetter(onDragStart, offsetState, 3)
        
        // 2. onDragEnd: () -> Unit
        val onDragEndLambda = MultiActionLambda(onDragStart, onDrag, offsetState, dragProgress)
        
        // 3. onDragCancel: () -> Unit
        val onDragCancelLambda = ClearTextAction(onDragStart, offsetState)
        
        // 4. onDrag: (PointerInputChange, Offset) -> Unit
        val onDragLambda = SliderDragHandler(scope, onDragEnd, dragProgress)
        
        // 调用 detectDragGesturesAfterLongPress
        scope.detectDragGesturesAfterLongPress(
            onDragStart = onDragStartLambda,
            onDragEnd = onDragEndLambda,
            onDragCancel = onDragCancelLambda,
            onDrag = onDragLambda
        )
    }
}
