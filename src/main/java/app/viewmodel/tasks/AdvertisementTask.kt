/*
 * Forwards to the view model repository's advertisement call and ignores whatever it returns.
 */
package app.viewmodel.tasks

import com.ht.hantang.viewmodel.WelfareViewModel

suspend fun WelfareViewModel.AdvertisementTask() {
    repository.advertisement()
}
