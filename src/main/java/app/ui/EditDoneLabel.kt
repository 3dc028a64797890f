/*
 * A composable label that is also the edit-mode switch: clicking flips the Boolean in the shared
 * ObjectRef, and the caption reads that same state, so it recomposes to the other caption.
 */
package app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import app.playback.ClickModifiers
import kotlin.jvm.internal.Ref

/**
 * 根据编辑状态显示"编辑"或"完成"，14.sp，Color.Black。
 */
internal class EditDoneLabel(private val editingRef: Ref.ObjectRef<MutableState<Boolean>>) {

    @Composable
    operator fun invoke() {
        // The ref's element is read on each use, so replacing it elsewhere changes which state
        // this label shows and toggles.
        Text(
            if (!editingRef.element.value) "编辑" else "完成",
            ClickModifiers.withClick(
                Modifier,
                { editingRef.element.value = !editingRef.element.value },
            ),
            Color.Black,
            14.sp,
        )
    }
}
