/*
 * Starts the screen's first request by launching fetchInteractiveDrama for the activity's videoId
 * on its interactive drama view model.
 */
package app.ui

import com.ht.hantang.view.InteractiveDramaActivity
import com.welderex.playlet.common.base.BaseViewModel
import app.viewmodel.tasks.fetchInteractiveDrama

class InteractiveDramaStarter(private val activity: InteractiveDramaActivity) {
    suspend fun start() {
        val model = activity.interactiveDramaViewModel
        BaseViewModel.launch(
            model,
            model,
            { model.fetchInteractiveDrama(
                activity.videoId
            ) }
        )
    }
}
