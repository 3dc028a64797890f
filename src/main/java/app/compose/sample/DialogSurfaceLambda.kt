/*
 * A stateless composable singleton that puts GlobalDialogSingletons.firstLambda inside a Material3
 * Surface, so it can be passed directly wherever composable content is expected.
 */
package app.compose.sample

import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * GlobalDialog 中对话框的 Surface 外壳:宽高包裹内容,8dp 圆角。
 */
object DialogSurfaceLambda : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Surface(
            modifier = Modifier.wrapContentWidth().wrapContentHeight(),
            shape = RoundedCornerShape(8.dp),
            content = GlobalDialogSingletons.firstLambda,
        )
    }
}
