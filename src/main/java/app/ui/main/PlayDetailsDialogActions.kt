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
 * "Watch an ad" in the drama page's VIP/ad offer: the reward video screen (AdActivity), whose own
 * follow-up (the reward, then closing) is all that happens; no call unlocks the episode.
 */
class PlayDetailsWatchAdaptHandler(private val context: Context) : () -> Unit {
    override fun invoke() = com.ht.hantang.view.AdActivity.start(context)
}
