/*
 * Tells the welfare view model that its view will appear, but only when the load state is 1 or 2.
 */
package app.ui.main

import androidx.compose.runtime.State
import com.ht.hantang.viewmodel.WelfareViewModel

suspend fun WelfareRefreshCoroutine(welfareViewModel: WelfareViewModel, loadState: State<Int>) {
    if (loadState.value == 1 || loadState.value == 2) {
        welfareViewModel.notifyViewWillAppear()
    }
}
