/*
 * Records a play event for the activity's videoId, with 1 as the second argument.
 */
package app.ui

import com.ht.hantang.view.AIVideoDetailsActivity

class VideoDetailsInitAction(private val activity: AIVideoDetailsActivity) {
    suspend operator fun invoke() {
        activity.playViewModel.recordPlayEvent(activity.videoId, 1)
    }

}
