/*
 * Asks the user view model to load user info each time it is invoked.
 */
package app.ui

import com.ht.hantang.viewmodel.UserViewModel

class UserViewModelRefresher(private val model: UserViewModel) {
    operator fun invoke() {
        model.loadUserInfo()
    }

}
