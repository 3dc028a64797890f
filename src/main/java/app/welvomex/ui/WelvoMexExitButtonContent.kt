/*
 * Draws a right-aligned 14 sp exit button inside a caller-supplied column. Tapping it hands
 * control to the activity's exitWelvoMex through WelvoMexHost. Call invoke from the composable
 * content of the same Column whose scope was passed in.
 */
package app.welvomex.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.sp
import app.compose.sample.BaseBtn
import com.ht.hantang.R
import com.ht.hantang.view.welvomex.WelvoMexDetailsActivity

/**
 * The activity must also implement WelvoMexHost: the cast runs at click time and throws
 * ClassCastException otherwise.
 */
class WelvoMexExitButtonContent(private val columnScope: ColumnScope, private val activity: WelvoMexDetailsActivity) {
    @Composable
    operator fun invoke() {
        // with(columnScope) is what makes align available here, so the stored scope must belong to
        // the Column that is composing this.
        with(columnScope) {
            // Padding comes before fillMaxWidth, so the Box spans the width minus the
            // layer_margin_end inset. CenterEnd therefore puts the button that far from the right
            // edge.
            Box(modifier = Modifier.padding(end = dimensionResource(R.dimen.layer_margin_end)).fillMaxWidth().align(Alignment.End), contentAlignment = Alignment.TopStart) {
                BaseBtn(
                    modifier = Modifier.align(Alignment.CenterEnd),
                    title = "退出",
                    textFontSize = 14.sp,
                    onBg = { (activity as WelvoMexHost).exitWelvoMex() }
                )
            }
        }
    }
}
