/*
 * Runs PhoneBindingCollector only while the activity is at least STARTED, cancelling on stop and
 * restarting on the next start.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ht.hantang.view.BindingPhoneActivity

class PhoneBindingStarter(private val activity: BindingPhoneActivity) {
    suspend fun start() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            PhoneBindingCollector(activity).collect()
        }
    }
}
