package app.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.composed
import androidx.compose.ui.Modifier

class ClickableModifier(
    val onClick: () -> Unit
) : Function3<Modifier, Composer, Int, Modifier> {

    /**
     * Clickable with no indication. The interaction source is created once and reused across
     * recompositions.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        // Group keys must stay constant and every start must pair with an end, or slot lookup
        // breaks.
        composer.startReplaceGroup(-1715012431)
        // Remembered interaction source
        composer.startReplaceGroup(1955241093)
        var rememberedSource = composer.rememberedValue()
        if (rememberedSource === Composer.Empty) {
            rememberedSource = MutableInteractionSource()
            composer.updateRememberedValue(rememberedSource)
        }
        val interactionSource = rememberedSource as MutableInteractionSource
        composer.endReplaceGroup()
        // Click callback, recreated whenever onClick changes
        composer.startReplaceGroup(1955242762)
        // The callback is rebuilt only when onClick changes or nothing is remembered yet;
        // otherwise the stored one is reused.
        val onClickChanged = composer.changed(onClick)
        val rememberedCallback = composer.rememberedValue()
        val clickCallback = (if (onClickChanged || rememberedCallback === Composer.Empty) {
            { onClick() }.also { composer.updateRememberedValue(it) }
        } else {
            rememberedCallback
        }) as () -> Unit
        composer.endReplaceGroup()
        val result = Modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = clickCallback
        )
        composer.endReplaceGroup()
        return result
    }
}

/** Click without ripple or other indication: the modifier the screens use for tappable images and texts. */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier =
    composed { ClickableModifier(onClick).invoke(this, currentComposer, 0) }

/** The same modifier for a click action given as a Java function object (the decompiled action classes). */
@JvmName("noRippleClickableAction")
fun Modifier.noRippleClickable(onClick: Function0<*>): Modifier = noRippleClickable { onClick() }
