/*
 * Fetches one page of episodes for a drama and replaces currentState with that page, after
 * dropping null entries from its body.
 */
package app.viewmodel.tasks

import com.ht.hantang.viewmodel.PlayViewModel
import com.welderex.playlet.common.entity.BaseListBean
import com.welderex.playlet.common.entity.EpisodeBean
import com.welderex.playlet.network.NetworkResponse

suspend fun PlayViewModel.loadEpisodeList(dramaId: Int, page: Int, pageSize: Int) {
    val response = repository.api.getEpisodeList(dramaId, page, pageSize)

    if (response is NetworkResponse.Success) {
        response.data?.let {
            // After filterNotNull, the body holds no nulls, so this cast only narrows the generic
            // type; generics are erased, so the cast is not checked at runtime.
            @Suppress("UNCHECKED_CAST")
            currentState.value = it.copy(body = it.body.filterNotNull()) as BaseListBean<EpisodeBean>
        }
    }
}
