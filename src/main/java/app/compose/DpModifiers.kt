@file:JvmName("DpModifiers")

package app.compose

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/*
 * Size modifiers for Java callers: Compose's own `width`/`height` take a Dp, a value class, so Java
 * sees them only under mangled names (width-3ABfNKs). These take the dp value as a plain float.
 */

fun width(modifier: Modifier, dp: Float): Modifier = modifier.width(dp.dp)

fun height(modifier: Modifier, dp: Float): Modifier = modifier.height(dp.dp)
