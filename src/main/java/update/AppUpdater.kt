/*
 * Hands the APK download to the system DownloadManager and remembers which download it is, so that
 * its completion can be matched by id.
 */
package update

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import app.compose.ComposeHelpers
import com.welderex.playlet.common.base.BaseApplication
import com.welderex.playlet.common.entity.AppUpdateBean

/**
 * Starts downloading the new APK through DownloadManager and keeps its id under "download_id";
 * `DownloadCompleteReceiver` installs it when that download completes.
 */
object AppUpdater {
    @JvmStatic
    fun handleUpdate(context: Context, update: AppUpdateBean) {
        // The request uses the APK MIME type and saves into the app's external Downloads folder as
        // appName_version.apk, so "Demo" and "2.0" give Demo_2.0.apk. Its notification stays after
        // completion.
        val request = DownloadManager.Request(Uri.parse(update.appUrl))
            .setTitle(update.appName)
            .setDescription(update.desc)
            .setMimeType("application/vnd.android.package-archive")
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, "${update.appName}_${update.version}.apk")
        val downloadId = (context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
        // Only the latest id is kept; a second update overwrites download_id with the newer id.
        ComposeHelpers.getSharedPreferences(BaseApplication, "config_sp_name", 0).edit().putLong("download_id", downloadId).apply()
    }
}
