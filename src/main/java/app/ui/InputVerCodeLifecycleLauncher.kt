/*
 * Runs user-flow collection only while the activity is at least STARTED. repeatOnLifecycle cancels
 * the block when the activity stops and runs it again on each start.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ht.hantang.view.InputVerCodeActivity

class InputVerCodeLifecycleLauncher(private val activity: InputVerCodeActivity) {
    suspend operator fun invoke() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            InputVerCodeFlowCollector(activity).invoke()
        }
    }
}
