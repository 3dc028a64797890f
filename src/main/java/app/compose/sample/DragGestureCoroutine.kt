/*
 * Turns a long press followed by a drag into a horizontal progress value from 0 to 1. The four
 * callbacks share offsetState as a dragging flag and dragProgress as the last progress value.
 * Start, end and cancel set the flag and report it through onDragStart. Each move stores the
 * progress and passes it to onDragEnd, and a normal end also passes the stored value to onDrag.
 */
package app.compose.sample

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * 拖动手势协程类
 */
internal class DragGestureCoroutine(
    private val onDragStart: (Boolean) -> Unit,
    private val offsetState: MutableState<Boolean>,
    private val onDrag: (Float) -> Unit,
    private val dragProgress: MutableFloatState,
    private val onDragEnd: (Float) -> Unit
) {
    /**
     * Progress is the pointer x clamped to the area width and then divided by it. With a width of
     * 200, x 50 gives 0.25 and x 250 gives 1. Cancel reports only the flag, not the progress.
     */
    suspend fun invoke(scope: PointerInputScope) {
        // 1. onDragStart: (Offset) -> Unit
        val onDragStartLambda = { _: Offset -> offsetState.value = true; onDragStart(offsetState.value) }
        
        // 2. onDragEnd: () -> Unit
        val onDragEndLambda = { offsetState.value = false; onDragStart(offsetState.value); onDrag(dragProgress.floatValue) }
        
        // 3. onDragCancel: () -> Unit
        val onDragCancelLambda = { offsetState.value = false; onDragStart(offsetState.value) }
        
        // 4. onDrag: (PointerInputChange, Offset) -> Unit
        val onDragLambda = { change: PointerInputChange, _: Offset ->
            dragProgress.floatValue = (change.position.x.coerceIn(0f, scope.size.width * 1f) / scope.size.width).coerceIn(0f, 1f)
            onDragEnd(dragProgress.floatValue)
        }
        
        // 调用 detectDragGesturesAfterLongPress
        scope.detectDragGesturesAfterLongPress(
            onDragStart = onDragStartLambda,
            onDragEnd = onDragEndLambda,
            onDragCancel = onDragCancelLambda,
            onDrag = onDragLambda
        )
    }
}
