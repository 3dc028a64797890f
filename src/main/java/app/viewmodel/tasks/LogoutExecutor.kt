/*
 * Sends the logout request and ignores the response, clearing neither the view model's state nor
 * the stored token.
 */
package app.viewmodel.tasks

import com.ht.hantang.viewmodel.UserViewModel

suspend fun logoutExecutor(viewModel: UserViewModel) {
    viewModel.repository.api.logout()
}
