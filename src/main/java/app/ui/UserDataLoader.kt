package app.ui

import app.viewmodel.tasks.VipPlanMenuLoader
import com.ht.hantang.viewmodel.UserViewModel
import com.welderex.playlet.common.base.BaseViewModel

/**
 * Starts VipPlanMenuLoader for this view model through BaseViewModel.launch.
 */
private suspend fun UserDataLoader(viewModel: UserViewModel, ) {
    BaseViewModel.launch(viewModel, viewModel, VipPlanMenuLoader(viewModel, 1, 10, ), )
}
