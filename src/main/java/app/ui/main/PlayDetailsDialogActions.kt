package app.ui.main

import android.content.Context
import androidx.compose.runtime.MutableState

/** "Open VIP" in the drama page's VIP/ad offer: the offer closes and the pay sheet opens. */
class PlayDetailsDialogDismiss(
    private val showPaySheet: MutableState<Boolean>,
    private val showAdDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showAdDialog.value = false
        showPaySheet.value = true
    }
}

/**
 * "Watch an ad" in the drama page's VIP/ad offer. The reward video and what it unlocks belong to the
 * VIP/ads screens; until they join it, the offer stays as it is.
 */
class PlayDetailsWatchAdaptHandler(private val context: Context) : () -> Unit {
    override fun invoke() = Unit
}
