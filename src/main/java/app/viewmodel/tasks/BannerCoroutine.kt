/*
 * Fetches banners for type; only a Success carrying non-null data updates listState, otherwise
 * nothing changes.
 */
package app.viewmodel.tasks

import com.ht.hantang.viewmodel.SquareViewModel
import com.welderex.playlet.network.NetworkResponse

suspend fun SquareViewModel.bannerCoroutine(type: String) {
    (repository.service.getBanner(type) as? NetworkResponse.Success)?.data?.let {
        listState.value = it
    }
}
