/*
 * Collects the user view model's historyFlow, passing each value to a ResultFlowCollector built
 * with the activity and 0.
 */
package app.ui

import com.ht.hantang.view.BindingPhoneActivity
import com.ht.hantang.viewmodel.UserViewModel

class PhoneBindingCollector(private val activity: BindingPhoneActivity) {
    suspend fun collect() {
        val vm: UserViewModel = activity.userViewModel
        vm.historyFlow.collect(ResultFlowCollector(activity, 0))
    }
}
