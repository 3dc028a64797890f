/*
 * Draws a small pill-shaped label for CashOutActivity. Its text comes from a string resource, and
 * tapping it runs a CashOutActivityAction built from the activity and the constant 13.
 */
package app.cashout.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.ht.hantang.view.cashout.CashOutActivity

@Composable
internal fun CashOutButtonComposable(activity: CashOutActivity) {
    // Modifier order matters here. Background comes before padding, so the translucent circle also
    // covers the padding. Clickable comes after padding, so the touch area is the text inside it.
    Text(
                                                    text = activity.getString(2131755304),
                                                    color = Color.White,
                                                    fontSize = 13.sp,
                                                    modifier = Modifier
                                                        .background(
                                                            color = Color.Black.copy(alpha = 0.3f),
                                                            shape = CircleShape
                                                        )
                                                        .padding(horizontal = 8.dp, vertical = 3.dp)
                                                        .clickable(
                                                            onClick = remember(activity) {
                                                                // Keyed on activity, remember builds the handler
                                                                // once per activity instance instead of on every
                                                                // recomposition, keeping the clickable argument
                                                                // stable.
                                                                CashOutActivityAction(activity, 13)
                                                            }
                                                        )
                                                )
}
