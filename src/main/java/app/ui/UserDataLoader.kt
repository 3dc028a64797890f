/*
 * Starts vipPlanMenuLoader for the view model through BaseViewModel.launch, passing 1 and 10.
 */
package app.ui

import app.viewmodel.tasks.vipPlanMenuLoader
import com.ht.hantang.viewmodel.UserViewModel
import com.welderex.playlet.common.base.BaseViewModel

fun UserDataLoader(viewModel: UserViewModel, ) {
    BaseViewModel.launch(viewModel, viewModel) { vipPlanMenuLoader(viewModel, 1, 10, ) }
}
