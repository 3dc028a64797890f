/*
 * Starts an update-check job through the main activity's view model, passing the current app
 * version name and false.
 */
package app.ui

import app.util.AppInfo
import app.viewmodel.tasks.CheckAppUpdateJob
import com.ht.hantang.view.MainActivity

class MainVersionCheckCoroutine(private val activity: MainActivity) {
    suspend operator fun invoke() {
        with(activity.mainViewModel) {
            this.launch(CheckAppUpdateJob(this, AppInfo.getAppVersionName(), false));
        }
    }
}
