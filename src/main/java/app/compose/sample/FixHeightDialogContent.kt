/*
 * A white dialog body whose inputs are all constructor properties, drawn when the object is
 * invoked as a composable. It shows a bold title, a fixed-height lazy list built by LazyTextItems,
 * a horizontal divider, and a row of two equal-width text buttons split by a short vertical line.
 * The buttons show no ripple and only forward taps to onCancel and onConfirm.
 */
package app.compose.sample

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Both buttons share the one interactionSource, so press interactions from either are reported to
 * the same source. dividerColor colours both the horizontal rule and the 1dp-wide separator
 * between the buttons. height sizes only the list, so the full dialog height is that plus the
 * title, the 24dp top padding, the 26.5dp gap, the 1dp rule and the button row.
 */
class FixHeightDialogContent(
    val title: String,
    val titleColor: Color,
    val height: Dp,
    val itemCount: Int,
    val message: AnnotatedString,
    val dividerColor: Color,
    val interactionSource: MutableInteractionSource,
    val onCancel: () -> Unit,
    val cancelText: String,
    val onConfirm: () -> Unit,
    val confirmText: String,
    val confirmColor: Color,
) : @Composable () -> Unit {
    /**
     * The properties are vals and are read directly, so showing different values needs a new
     * instance; only the list content is remembered across recompositions.
     */
    @Composable
    override fun invoke() {
        // The padding is applied after the background, so the white also fills the 24dp above the
        // title; there is no bottom padding, so the buttons' 17.5dp bottom padding ends the
        // dialog.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(top = 24.dp), // 包含上padding
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // title
            Text(
                text = title,
                color = titleColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            // The list keeps the given height whatever itemCount is, so longer content scrolls
            // inside it. It is keyed on titleColor, itemCount and message, so a change to any of
            // them rebuilds the content.
            LazyColumn( // lazyColumn
                modifier = Modifier
                    .height(height),
                content = remember(titleColor, itemCount, message) { LazyTextItems(titleColor, itemCount, message) }
            )

            // divider
            Box(
                modifier = Modifier
                    .padding(top = 26.5.dp) // 里padding
                    .fillMaxWidth()
                    .height(1.dp) // 1dp
                    .background(dividerColor)
            )
            // actions
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // Dismiss
                Text(
                    text = cancelText,
                    modifier = Modifier
                        .weight(1f) // 里填充
                        .padding(top = 18.dp, bottom = 17.5.dp)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                        ) { onCancel() },
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                )
                // divider
                Spacer(
                    modifier = Modifier
                        .size(1.dp, 17.5.dp)
                        .background(dividerColor),
                )
                // Confirm
                Text(
                    text = confirmText,
                    modifier = Modifier
                        .weight(1f) // 里填充
                        .padding(top = 18.dp, bottom = 17.5.dp)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                        ) { onConfirm() },
                    color = confirmColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                )

            }
        }
    }
}
