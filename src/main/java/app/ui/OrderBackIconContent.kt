package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.dimensionResource

import com.ht.hantang.R
import com.ht.hantang.view.MyOrderActivity

/**
 * This content defines the return button in TitleBar in MyOrderActivity.
 * @param activity the Activity that the return button belongs to.
 *
 * 返回按钮
 */
@Suppress("FunctionName")
class OrderBackIconContent(private val activity: MyOrderActivity) {
    /**
     * return button
     */
    @Composable
    operator fun invoke() {
        val res = painterResource(R.drawable.ic_back_24px)
        val modifier = Modifier
            .width(
                width = dimensionResource(R.dimen.back_icon_24)
            )
        // Remembered so the interaction state survives recomposition; passing an explicit source
        // together with a null indication is what draws no ripple.
        val interactionSource = remember { MutableInteractionSource() }
        // Keyed on activity, so the same callback instance is kept across recompositions and is
        // only rebuilt if a different activity is passed in.
        val onClick: () -> Unit = remember(activity) { activity::onBackPressed }
        Image(
            painter = res,
            contentDescription = null,
            modifier = modifier
                .clickable(
                    interactionSource = interactionSource,
                    indication = null, // Remove the click effect
                    onClick = onClick //  click event
                )
        )
    }
}
