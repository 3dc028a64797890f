/*
 * Publishes a page of videos to the user view model's follow state, replacing its previous value.
 */
package app.viewmodel.tasks

import com.ht.hantang.viewmodel.UserViewModel
import com.welderex.playlet.common.entity.BaseListBean
import com.welderex.playlet.common.entity.VideoBean

suspend fun UserViewModel.ListPostTask(baseListBean: BaseListBean<VideoBean?>) {
    followState.value = baseListBean
}
