/*
 * Suspends while the play view model reloads its play list with argument 1.
 */
package app.ui.main

import com.ht.hantang.viewmodel.PlayViewModel

suspend fun PlayViewModelRefreshCoroutine(playViewModel: PlayViewModel) {
    playViewModel.loadPlayList(1)
}
