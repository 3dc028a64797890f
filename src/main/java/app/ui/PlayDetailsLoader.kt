/*
 * When invoked as a suspend function of a CoroutineScope, it gets the activity's play view model
 * and passes BaseViewModel.launch a block calling loadEpisodeList with 1, 10 and videoId.
 */
package app.ui

import app.viewmodel.tasks.loadEpisodeList
import com.ht.hantang.view.PlayDetailsActivity
import com.welderex.playlet.common.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope

class PlayDetailsLoader(private val activity: PlayDetailsActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val model = PlayDetailsActivity.getPlayViewModel(activity)
        BaseViewModel.launch(model, model) { model.loadEpisodeList(1, 10, activity.videoId) }
    }
}
