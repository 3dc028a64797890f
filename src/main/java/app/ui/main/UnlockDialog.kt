package app.ui.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.ht.hantang.viewmodel.PlayViewModel

/**
 * Unlock offer for a locked episode (the feed after its tip dialog; the drama page after "open VIP" in
 * the VIP/ad offer): the VIP plan sheet of PayContainer.kt, which closes by its own close icon or a
 * dismiss.
 */
@Composable
fun UnlockDialog(showDialog: MutableState<Boolean>, playViewModel: PlayViewModel) {
    PlayDetailsPaySheetContainer(showDialog, playViewModel)
}
