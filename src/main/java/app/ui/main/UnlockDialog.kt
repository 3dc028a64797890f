package app.ui.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.compose.sample.VipAdDialog
import com.ht.hantang.viewmodel.PlayViewModel

/**
 * Unlock offer of the play feed for a locked episode: membership or a reward video. Written from its
 * caller (RefreshPlayPage) until the VIP area's pay sheet joins it; either choice closes the offer.
 */
@Composable
fun UnlockDialog(showDialog: MutableState<Boolean>, playViewModel: PlayViewModel) {
    VipAdDialog(showDialog, openVip = { showDialog.value = false }, goAd = { showDialog.value = false })
}
