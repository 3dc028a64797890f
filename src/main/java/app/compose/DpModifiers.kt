@file:JvmName("DpModifiers")

package app.compose

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp

/**
 * Java-facing forms of the size modifiers that take a Dp (`SizeKt.width-3ABfNKs` in the decompiled
 * screens cannot be named from Java): `DpModifiers.width(modifier, dp)`, `DpModifiers.height(modifier, dp)`.
 */
fun width(modifier: Modifier, width: Float): Modifier = modifier.width(Dp(width))

fun height(modifier: Modifier, height: Float): Modifier = modifier.height(Dp(height))

/** A Dp or sp value boxed for Java callers that hand it on as an Object (`Dp.box-impl` cannot be named from Java). */
fun dp(value: Float): Any = Dp(value)

fun sp(value: Int): Any = value.sp
