/*
 * Adds one lazy-list item holding a message text with the same 20 dp side insets, 19.5 dp top
 * inset and 14 sp size as the dialog message. The text is laid out like the dialog's message when
 * it is shown inside a lazy list.
 */
package app.compose.sample

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class LazyTextItems(
    private val textColor: Color,
    private val textAlign: TextAlign,
    private val text: AnnotatedString,
) : Function1<LazyListScope, Unit> {
    /**
     * Each call adds exactly one keyless item to the given scope, so invoking it twice on one
     * scope yields two copies.
     */
    override fun invoke(scope: LazyListScope) {
        scope.item {
            BasicText(
                text = text,
                modifier = Modifier.padding(start = 20.dp, top = 19.5.dp, end = 20.dp),
                style = TextStyle(
                    color = textColor,
                    fontSize = 14.sp,
                    textAlign = textAlign
                )
            )
        }
    }

}
