/*
 * Lays out a dialog body as a top-aligned, horizontally centered column on white: a bold title, a
 * styled message, a 1 dp divider, and a bottom row of text buttons. All text, colors and callbacks
 * come from the constructor and are only read during invoke. The cancel button and its separator
 * appear only when showCancel is set, and each button reports a tap by calling onCancel or
 * onConfirm.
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
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The class has the shape of a function taking a Composer and an Int, so an instance can be passed
 * wherever a content lambda of that shape is expected.
 */
internal class DialogContent(
    private val title: String,
    private val titleColor: Color,
    private val bodyTextAlign: TextAlign,
    private val message: AnnotatedString,
    private val dividerColor: Color,
    private val showCancel: Boolean,
    private val interactionSource: MutableInteractionSource,
    private val onCancel: () -> Unit,
    private val cancelText: String,
    private val onConfirm: () -> Unit,
    private val confirmText: String,
    private val confirmColor: Color,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        scope: Composer,
        changed: Int
    ) {
        // The 24 dp top padding is the only space above the title; the spacing below it comes from
        // the message and divider paddings.
        Column(
            modifier = Modifier.fillMaxWidth().background(Color.White).padding(top = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            Text(
                text = title,
                color = titleColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            // The message is drawn with titleColor, so title and body share one color, and
            // bodyTextAlign affects only this text.
            BasicText(
                text = message,
                modifier = Modifier.padding(
                    start = 20.dp,
                    top = 19.5.dp,
                    end = 20.dp
                ),
                style = TextStyle(
                    color = titleColor,
                    fontSize = 14.sp,
                    textAlign = bodyTextAlign
                )
            )
            // A one-dp-tall Box filled with the divider color acts as a full-width rule 26.5 dp
            // below the message.
            Box(
                modifier = Modifier.padding(top = 26.5.dp).fillMaxWidth().height(
                    1.dp
                ).background(dividerColor)
            )
            //底部按钮区域
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Every button gets weight 1f, so the width left after unweighted children is
                // split evenly. For example, in a 301 dp row with cancel shown, the 1 dp separator
                // is measured first and each button gets 150 dp. Without cancel, confirm takes the
                // whole row.
                if (showCancel) {
                    // Padding comes before clickable, so the 18 dp and 17.5 dp vertical margins
                    // lie outside the tappable area. With indication null, a press shows no visual
                    // feedback.
                    Text(
                        text = cancelText,
                        modifier = Modifier.weight(1f)
                            .padding(top = 18.dp, bottom = 17.5.dp)
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null,
                            ) {
                                onCancel.invoke()
                            },
                        color = Color.Black,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                    )
                    // The separator is only 17.5 dp tall and is emitted inside the showCancel
                    // branch, so it never appears without the cancel button.
                    Spacer(
                        modifier = Modifier.size(
                            1.dp,
                            17.5.dp,
                        ).background(
                            color = dividerColor,
                        )
                    )
                }
                // Confirm is always present and shares interactionSource with cancel, so presses
                // on either button are emitted to the same source.
                Text(
                    text = confirmText,
                    modifier = Modifier.weight(1f)
                        .padding(top = 18.dp, bottom = 17.5.dp)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                        ) {
                            onConfirm.invoke()
                        },
                    color = confirmColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}
