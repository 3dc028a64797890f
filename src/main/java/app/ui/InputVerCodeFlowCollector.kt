/*
 * Collects the activity view model's user flow, passing each value to ResultFlowCollector.
 */
package app.ui

import com.ht.hantang.view.InputVerCodeActivity

class InputVerCodeFlowCollector(private val activity: InputVerCodeActivity) {
    suspend operator fun invoke() {
        activity.userViewModel.userFlow.collect(ResultFlowCollector(activity, 1))
    }

}
