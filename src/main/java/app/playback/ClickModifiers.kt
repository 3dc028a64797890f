package app.playback

import androidx.compose.ui.Modifier
import app.compose.noRippleClickable

/**
 * The Java-facing names under which the decompiled screens call the no-ripple click modifier
 * (`ClickModifiers.clickable(modifier, onClick)` …). Every one is [noRippleClickable].
 */
object ClickModifiers {
    @JvmStatic
    fun clickable(modifier: Modifier, onClick: Function0<*>): Modifier = modifier.noRippleClickable { onClick() }

    @JvmStatic
    fun withClick(modifier: Modifier, onClick: Function0<*>): Modifier = clickable(modifier, onClick)

    @JvmStatic
    fun withClickAction(modifier: Modifier, onClick: Function0<*>): Modifier = clickable(modifier, onClick)

    @JvmStatic
    fun tap(modifier: Modifier, onClick: Function0<*>): Modifier = clickable(modifier, onClick)

    @JvmStatic
    fun click(modifier: Modifier, onClick: Function0<*>): Modifier = clickable(modifier, onClick)

    @JvmStatic
    fun clickModifier(modifier: Modifier, onClick: Function0<*>): Modifier = clickable(modifier, onClick)
}
